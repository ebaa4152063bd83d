/*
 * Shows a list of Savollar rows. Each row uses the natija_adapter layout, shows either its SAVOL
 * text or an asset image, and puts its JAVOB in txtTogri. getCount, getItem and getItemId read the
 * list given to the constructor, and getView builds one row from one element. The constructor sets
 * context and inflater only for a non-null list, and getView needs both.
 */
package uz.nisd.koreystilitestidekabr.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import uz.nisd.koreystilitestidekabr.R;
import uz.nisd.koreystilitestidekabr.db.DbHelper;
import uz.nisd.koreystilitestidekabr.entity.Savollar;

public class NatijaAdapter extends BaseAdapter {
	Context context;
	LayoutInflater inflater;
	List<Savollar> savollars=null;
	DbHelper dbHelper;
	String savol;
	public NatijaAdapter(Context context, List<Savollar> savollars) {
		if (savollars==null) {
			
		}else {
		this.savollars = savollars;	
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dbHelper=new DbHelper(this.context);
		}
	}

	@Override
	public int getCount() {
		return savollars.size();
	}

	@Override
	public Object getItem(int position) {

		return savollars.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is the row's position, so position 3 has id 3 whatever its Savollar ID is.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row view is inflated on every call and convertView is not reused, so nothing from
		// an earlier row carries into this one.
		View itemView = inflater.inflate(R.layout.natija_adapter, null);
		Savollar savollar=savollars.get(position);
		// savol holds the text of the row drawn last. It is read again only within this call.
		savol=savollar.getSAVOL();
		ImageView imageView=itemView.findViewById(R.id.imageView2);
		TextView txtSavol=itemView.findViewById(R.id.txtSavol);
		txtSavol.setText(savollar.getSAVOL());

		AssetManager assetManager = context.getAssets();
				InputStream istr = null;
				try {


					// Questions without text are shown as an image named after their id
					if (savol==null) {
						txtSavol.setText("");

						// The asset name is the ID plus .jpg, so ID 12 opens 12.jpg. An empty
						// SAVOL is not null and takes the text branch instead.
						istr = assetManager.open(savollar.getID()+".jpg");
						Drawable d = Drawable.createFromStream(istr, null);
						istr.close();
						imageView.setImageDrawable(d);
						imageView.setVisibility(View.VISIBLE);
						txtSavol.setVisibility(View.GONE);
					}else{
						imageView.setImageDrawable(null);
						imageView.setVisibility(View.GONE);
						txtSavol.setVisibility(View.VISIBLE);
						txtSavol.setText(savol);
					}
				} catch (IOException e) {
					// If the asset cannot be opened, the visibility changes are skipped and the
					// text stays empty, but the answer below is still set.
					e.printStackTrace();
				}



		TextView txtJavob=itemView.findViewById(R.id.txtTogri);
		txtJavob.setText(savollar.getJAVOB());

		return itemView;
	}
}
