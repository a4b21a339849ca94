/*
 * Holds 45 named int constants and no behaviour: nothing here reads or combines them, so a value
 * reaches other code only when a caller names the field. The class is final and cannot be
 * instantiated, so static access is its only use.
 */
package app.resources2;

/**
 * Every value lies between 2131165191 and 2131165268, and no two fields share one, so comparing a
 * value against these fields matches at most one name.
 */
public final class DimensionIds {

	/**
	 * Each field is a compile-time constant, so javac copies the literal into every class that
	 * reads it; a changed value takes effect there only after that class is recompiled.
	 */
	public static final int dimen1 = 2131165211;
	public static final int dimen2 = 2131165256;
	public static final int dimen3 = 2131165254;
	public static final int dimen4 = 2131165267;
	public static final int dimen5 = 2131165243;
	public static final int dimen6 = 2131165207;
	public static final int dimen7 = 2131165268;
	public static final int dimen8 = 2131165260;
	public static final int dimen9 = 2131165249;
	public static final int dimen10 = 2131165221;
	public static final int dimen11 = 2131165240;
	public static final int dimen12 = 2131165261;
	public static final int dimen13 = 2131165218;
	public static final int dimen14 = 2131165258;
	public static final int dimen15 = 2131165215;
	public static final int dimen16 = 2131165264;
	public static final int dimen17 = 2131165250;
	public static final int dimen18 = 2131165251;
	public static final int dimen19 = 2131165220;
	public static final int dimen20 = 2131165198;
	public static final int dimen21 = 2131165252;
	public static final int dimen22 = 2131165265;
	public static final int dimen23 = 2131165200;
	public static final int dimen24 = 2131165222;
	public static final int dimen25 = 2131165212;
	public static final int dimen26 = 2131165241;
	public static final int dimen27 = 2131165195;
	public static final int dimen28 = 2131165228;
	public static final int dimen29 = 2131165193;
	public static final int dimen30 = 2131165191;
	public static final int dimen31 = 2131165242;
	public static final int dimen32 = 2131165266;
	public static final int dimen33 = 2131165206;
	public static final int dimen34 = 2131165255;
	public static final int dimen35 = 2131165217;
	public static final int dimen36 = 2131165210;
	public static final int dimen37 = 2131165194;
	public static final int dimen38 = 2131165262;
	public static final int dimen39 = 2131165201;
	public static final int dimen40 = 2131165257;
	public static final int dimen41 = 2131165253;
	public static final int dimen42 = 2131165199;
	public static final int dimen43 = 2131165239;
	public static final int dimen44 = 2131165208;
	public static final int dimen45 = 2131165263;

	/**
	 * The private empty constructor stops instances being made outside the class.
	 */
	private DimensionIds() {}

}
