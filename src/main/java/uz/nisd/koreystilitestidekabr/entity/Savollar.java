/*
 * Holds one row of question data as twelve fields, each with a getter and a setter, and has no
 * other logic. The no-argument constructor starts every string at "", so fields that are never set
 * read as empty rather than null.
 */
package uz.nisd.koreystilitestidekabr.entity;

public class Savollar {
	
	
	private int ID;
	private String SAVOL;
	private String JabA;
	private String JabB;
	private String JabC;
	private String JabD;
	private String UzSavol;
	private String TarA;
	private String TarB;
	private String TarC;
	private String TarD;
	/**
	 * The value the result row shows in its txtTogri view.
	 */
	private String JAVOB;
	
		public Savollar(){
			ID = 0;
			SAVOL = "";
		    JabA = "";
		    JabB = "";
		    JabC = "";
		    JabD = "";
		    UzSavol = "";
		    TarA = "";
		    TarB = "";
		    TarC = "";
		    TarD = "";
		    JAVOB = "";
		    
		}
		
		/**
		 * Takes the values in field order but not the ID, so an object built here has ID 0 until
		 * setID is called.
		 */
		public Savollar(
                            String SAVOL,
							String jabA,
							String jabB,
							String jabC,
							String jabD,
							String uzSavol,
							String tarA,
							String tarB,
							String tarC,
							String tarD,
							String jAVOB) {
			super();
			
			this.SAVOL = SAVOL;
			JabA = jabA;
			JabB = jabB;
			JabC = jabC;
			JabD = jabD;
			UzSavol = uzSavol;
			TarA = tarA;
			TarB = tarB;
			TarC = tarC;
			TarD = tarD;
			JAVOB = jAVOB;
		}
		public int getID() {
			return ID;
		}
		public void setID(int iD) {
			ID = iD;
		}
		public String getSAVOL() {
			return SAVOL;
		}
		/**
		 * Accepts null, and a null SAVOL is what makes the result row load ID.jpg instead of
		 * showing text.
		 */
		public void setSAVOL(String sAVOL) {
			SAVOL = sAVOL;
		}
		public String getJabA() {
			return JabA;
		}
		public void setJabA(String jabA) {
			JabA = jabA;
		}
		public String getJabB() {
			return JabB;
		}
		public void setJabB(String jabB) {
			JabB = jabB;
		}
		public String getJabC() {
			return JabC;
		}
		public void setJabC(String jabC) {
			JabC = jabC;
		}
		public String getJabD() {
			return JabD;
		}
		public void setJabD(String jabD) {
			JabD = jabD;
		}
		public String getUzSavol() {
			return UzSavol;
		}
		public void setUzSavol(String uzSavol) {
			UzSavol = uzSavol;
		}
		public String getJAVOB() {
			return JAVOB;
		}
		public void setJAVOB(String jAVOB) {
			JAVOB = jAVOB;
		}

		public String getTarA() {
			return TarA;
		}

		public void setTarA(String tarA) {
			TarA = tarA;
		}

		public String getTarB() {
			return TarB;
		}

		public void setTarB(String tarB) {
			TarB = tarB;
		}

		public String getTarC() {
			return TarC;
		}

		public void setTarC(String tarC) {
			TarC = tarC;
		}

		public String getTarD() {
			return TarD;
		}

		public void setTarD(String tarD) {
			TarD = tarD;
		}
		
		
}
