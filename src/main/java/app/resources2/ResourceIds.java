/*
 * Holds 206 int constants and 27 int arrays as a static table with no behaviour: nothing here
 * reads, checks or links one field to another, so whatever a value means is settled by the code
 * that uses it. The int fields are compile-time constants that javac copies into each reading
 * class, so a changed value takes effect there only after that class is recompiled. The arrays are
 * instead built once when the class is initialized and handed out by reference. The final class
 * and private constructor leave static access as the only use.
 */
package app.resources2;

public final class ResourceIds {

	/**
	 * Values repeat freely: res3, res6, res31, res49, res153 and res193 all equal 13, and 24
	 * fields equal 0. A value therefore cannot be traced back to one name, and two equal fields
	 * used as case labels in one switch fail to compile.
	 */
	public static final int res1 = 17;
	public static final int res2 = 1;
	public static final int res3 = 13;
	public static final int res4 = 26;
	public static final int res5 = 2;
	public static final int res6 = 13;
	public static final int res7 = 0;
	public static final int res8 = 1;
	public static final int res9 = 3;
	public static final int res10 = 15;
	public static final int res11 = 1;
	public static final int res12 = 6;
	public static final int res13 = 7;
	public static final int res14 = 0;
	public static final int res15 = 2;
	public static final int res16 = 0;
	public static final int res17 = 2;
	public static final int res18 = 0;
	public static final int res19 = 22;
	public static final int res20 = 4;
	/**
	 * res21 is one of eleven fields whose values cover 116 through 126, each number used once; the
	 * others are res63, res82, res106, res114, res121, res126, res128, res132, res148 and res198.
	 */
	public static final int res21 = 123;
	public static final int res22 = 17;
	public static final int res23 = 1;
	public static final int res24 = 2;
	public static final int res25 = 15;
	public static final int res26 = 11;
	public static final int res27 = 5;
	public static final int res28 = 0;
	public static final int res29 = 2;
	public static final int res30 = 3;
	public static final int res31 = 13;
	public static final int res32 = 5;
	public static final int res33 = 3;
	public static final int res34 = 25;
	public static final int res35 = 1;
	public static final int res36 = 11;
	public static final int res37 = 3;
	public static final int res38 = 16;
	public static final int res39 = 1;
	public static final int res40 = 0;
	public static final int res41 = 1;
	public static final int res42 = 8;
	public static final int res43 = 16;
	/**
	 * At 86, res44 is the only value between 30 and 115; every other field is 29 or below or falls
	 * in the 116 to 126 run.
	 */
	public static final int res44 = 86;
	public static final int res45 = 3;
	public static final int res46 = 1;
	public static final int res47 = 9;
	public static final int res48 = 12;
	public static final int res49 = 13;
	public static final int res50 = 23;
	public static final int res51 = 6;
	public static final int res52 = 6;
	public static final int res53 = 2;
	public static final int res54 = 5;
	public static final int res55 = 19;
	public static final int res56 = 19;
	public static final int res57 = 2;
	public static final int res58 = 1;
	public static final int res59 = 2;
	public static final int res60 = 7;
	public static final int res61 = 14;
	public static final int res62 = 16;
	public static final int res63 = 124;
	public static final int res64 = 4;
	public static final int res65 = 24;
	public static final int res66 = 0;
	public static final int res67 = 0;
	public static final int res68 = 3;
	public static final int res69 = 8;
	public static final int res70 = 17;
	public static final int res71 = 28;
	public static final int res72 = 7;
	public static final int res73 = 1;
	public static final int res74 = 7;
	public static final int res75 = 12;
	public static final int res76 = 0;
	public static final int res77 = 10;
	public static final int res78 = 4;
	public static final int res79 = 5;
	public static final int res80 = 7;
	public static final int res81 = 26;
	public static final int res82 = 119;
	public static final int res83 = 4;
	public static final int res84 = 5;
	public static final int res85 = 22;
	public static final int res86 = 21;
	/**
	 * res87 holds 29, the largest value below that run apart from res44.
	 */
	public static final int res87 = 29;
	public static final int res88 = 0;
	public static final int res89 = 2;
	public static final int res90 = 1;
	public static final int res91 = 5;
	public static final int res92 = 0;
	public static final int res93 = 0;
	public static final int res94 = 4;
	public static final int res95 = 2;
	public static final int res96 = 12;
	public static final int res97 = 1;
	public static final int res98 = 4;
	public static final int res99 = 27;
	public static final int res100 = 2;
	public static final int res101 = 5;
	public static final int res102 = 6;
	public static final int res103 = 14;
	public static final int res104 = 27;
	public static final int res105 = 3;
	public static final int res106 = 116;
	public static final int res107 = 10;
	public static final int res108 = 5;
	public static final int res109 = 4;
	public static final int res110 = 22;
	public static final int res111 = 14;
	public static final int res112 = 2;
	public static final int res113 = 0;
	public static final int res114 = 117;
	public static final int res115 = 3;
	public static final int res116 = 9;
	public static final int res117 = 6;
	public static final int res118 = 9;
	public static final int res119 = 3;
	public static final int res120 = 21;
	public static final int res121 = 118;
	public static final int res122 = 0;
	public static final int res123 = 8;
	public static final int res124 = 5;
	public static final int res125 = 7;
	public static final int res126 = 121;
	public static final int res127 = 11;
	public static final int res128 = 122;
	public static final int res129 = 3;
	public static final int res130 = 9;
	public static final int res131 = 0;
	public static final int res132 = 126;
	public static final int res133 = 14;
	public static final int res134 = 5;
	public static final int res135 = 11;
	public static final int res136 = 4;
	public static final int res137 = 1;
	public static final int res138 = 19;
	public static final int res139 = 18;
	public static final int res140 = 0;
	public static final int res141 = 20;
	public static final int res142 = 3;
	public static final int res143 = 4;
	public static final int res144 = 2;
	public static final int res145 = 9;
	public static final int res146 = 2;
	public static final int res147 = 0;
	public static final int res148 = 120;
	public static final int res149 = 8;
	public static final int res150 = 28;
	public static final int res151 = 12;
	public static final int res152 = 2;
	public static final int res153 = 13;
	public static final int res154 = 0;
	public static final int res155 = 15;
	public static final int res156 = 0;
	public static final int res157 = 1;
	public static final int res158 = 6;
	public static final int res159 = 12;
	public static final int res160 = 1;
	public static final int res161 = 3;
	public static final int res162 = 0;
	public static final int res163 = 1;
	public static final int res164 = 0;
	public static final int res165 = 1;
	public static final int res166 = 11;
	public static final int res167 = 7;
	public static final int res168 = 2;
	public static final int res169 = 12;
	public static final int res170 = 1;
	public static final int res171 = 18;
	public static final int res172 = 2;
	public static final int res173 = 14;
	public static final int res174 = 10;
	public static final int res175 = 18;
	public static final int res176 = 3;
	public static final int res177 = 2;
	public static final int res178 = 25;
	public static final int res179 = 3;
	public static final int res180 = 15;
	public static final int res181 = 0;
	public static final int res182 = 20;
	public static final int res183 = 8;
	public static final int res184 = 0;
	public static final int res185 = 1;
	public static final int res186 = 8;
	public static final int res187 = 4;
	public static final int res188 = 10;
	public static final int res189 = 10;
	public static final int res190 = 4;
	public static final int res191 = 5;
	public static final int res192 = 0;
	public static final int res193 = 13;
	public static final int res194 = 3;
	public static final int res195 = 2;
	public static final int res196 = 7;
	public static final int res197 = 6;
	public static final int res198 = 125;
	public static final int res199 = 4;
	public static final int res200 = 3;
	public static final int res201 = 14;
	public static final int res202 = 15;
	public static final int res203 = 20;
	public static final int res204 = 10;
	public static final int res205 = 15;
	public static final int res206 = 1;

	/**
	 * Arrays are not compile-time constants, so unlike the fields above they are not inlined: each
	 * is created once while the class initializes and all readers share that one instance. Because
	 * final fixes only the reference, an element written by one caller is seen by every other.
	 * Every array here lists its values in strictly ascending order without repeats, which lets
	 * Arrays.binarySearch return an element's index; a value inserted out of order would break
	 * that. styleable1 has 29 entries, indexes 0 to 28.
	 */
	public static final int[] styleable1 = new int[] {
		2130903104,
		2130903111,
		2130903112,
		2130903310,
		2130903311,
		2130903312,
		2130903313,
		2130903314,
		2130903315,
		2130903353,
		2130903370,
		2130903371,
		2130903412,
		2130903516,
		2130903523,
		2130903529,
		2130903530,
		2130903534,
		2130903553,
		2130903574,
		2130903696,
		2130903798,
		2130903846,
		2130903853,
		2130903854,
		2130903955,
		2130903959,
		2130904085,
		2130904098
	};
	/**
	 * styleable2, styleable3 and styleable11 each hold one element, so index 0 is the only valid
	 * one and any other throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleable2 = new int[] {
		16842931
	};
	public static final int[] styleable3 = new int[] {
		16843071
	};
	/**
	 * Five of these six values, all but 2130903247, also appear in styleable1; the two are
	 * separate arrays, so editing one leaves the other unchanged.
	 */
	public static final int[] styleable4 = new int[] {
		2130903104,
		2130903111,
		2130903247,
		2130903516,
		2130903959,
		2130904098
	};
	/**
	 * Eight entries; the first, 16842994, is also the middle entry of styleable27.
	 */
	public static final int[] styleable5 = new int[] {
		16842994,
		2130903165,
		2130903166,
		2130903685,
		2130903686,
		2130903794,
		2130903908,
		2130903912
	};
	/**
	 * Four entries, indexes 0 to 3; styleable7 has the same length.
	 */
	public static final int[] styleable6 = new int[] {
		16843033,
		2130903930,
		2130904083,
		2130904084
	};
	public static final int[] styleable7 = new int[] {
		16843074,
		2130904079,
		2130904080,
		2130904081
	};
	/**
	 * Seven entries; the first value, 16842804, also opens styleable9.
	 */
	public static final int[] styleable8 = new int[] {
		16842804,
		16843117,
		16843118,
		16843119,
		16843120,
		16843666,
		16843667
	};
	/**
	 * 22 entries; 2130903495, 2130903504, 2130904000 and 2130904055 here are also the last four
	 * entries of styleable23.
	 */
	public static final int[] styleable9 = new int[] {
		16842804,
		2130903098,
		2130903099,
		2130903100,
		2130903101,
		2130903102,
		2130903383,
		2130903384,
		2130903385,
		2130903386,
		2130903388,
		2130903389,
		2130903390,
		2130903391,
		2130903416,
		2130903464,
		2130903495,
		2130903504,
		2130903600,
		2130903678,
		2130904000,
		2130904055
	};
	/**
	 * The largest array at 127 entries, so valid indexes run from 0 to 126; it shares 2130903529
	 * with styleable1.
	 */
	public static final int[] styleable10 = new int[] {
		16842839,
		16842926,
		2130903042,
		2130903043,
		2130903044,
		2130903045,
		2130903046,
		2130903047,
		2130903048,
		2130903049,
		2130903050,
		2130903051,
		2130903052,
		2130903053,
		2130903054,
		2130903056,
		2130903057,
		2130903058,
		2130903059,
		2130903060,
		2130903061,
		2130903062,
		2130903063,
		2130903064,
		2130903065,
		2130903066,
		2130903067,
		2130903068,
		2130903069,
		2130903070,
		2130903071,
		2130903072,
		2130903073,
		2130903074,
		2130903078,
		2130903079,
		2130903080,
		2130903081,
		2130903082,
		2130903097,
		2130903140,
		2130903158,
		2130903159,
		2130903160,
		2130903161,
		2130903162,
		2130903168,
		2130903169,
		2130903195,
		2130903205,
		2130903260,
		2130903261,
		2130903262,
		2130903264,
		2130903265,
		2130903266,
		2130903267,
		2130903284,
		2130903286,
		2130903297,
		2130903325,
		2130903367,
		2130903368,
		2130903369,
		2130903373,
		2130903378,
		2130903395,
		2130903396,
		2130903399,
		2130903400,
		2130903401,
		2130903529,
		2130903547,
		2130903681,
		2130903682,
		2130903683,
		2130903684,
		2130903687,
		2130903688,
		2130903689,
		2130903690,
		2130903691,
		2130903692,
		2130903693,
		2130903694,
		2130903695,
		2130903823,
		2130903824,
		2130903825,
		2130903845,
		2130903847,
		2130903861,
		2130903863,
		2130903864,
		2130903865,
		2130903888,
		2130903889,
		2130903890,
		2130903891,
		2130903922,
		2130903923,
		2130903966,
		2130904023,
		2130904025,
		2130904026,
		2130904027,
		2130904029,
		2130904030,
		2130904031,
		2130904032,
		2130904043,
		2130904044,
		2130904100,
		2130904101,
		2130904103,
		2130904104,
		2130904136,
		2130904150,
		2130904151,
		2130904152,
		2130904153,
		2130904154,
		2130904155,
		2130904156,
		2130904157,
		2130904158,
		2130904159
	};
	public static final int[] styleable11 = new int[] {
		2130903083
	};
	/**
	 * styleable12 and styleable13 each hold four entries with the same layout: one small value
	 * followed by three much larger ones.
	 */
	public static final int[] styleable12 = new int[] {
		16843016,
		2130903192,
		2130903193,
		2130903194
	};
	public static final int[] styleable13 = new int[] {
		16843015,
		2130903163,
		2130903170,
		2130903171
	};
	/**
	 * Nine entries; 2130903371 also appears in styleable1.
	 */
	public static final int[] styleable14 = new int[] {
		16842927,
		16842948,
		16843046,
		16843047,
		16843048,
		2130903371,
		2130903376,
		2130903750,
		2130903904
	};
	public static final int[] styleable15 = new int[] {
		16843436,
		16843437
	};
	/**
	 * Six entries, five of which, all but 16843232, also appear in styleable17.
	 */
	public static final int[] styleable16 = new int[] {
		16842766,
		16842960,
		16843156,
		16843230,
		16843231,
		16843232
	};
	/**
	 * 23 entries, indexes 0 to 22.
	 */
	public static final int[] styleable17 = new int[] {
		16842754,
		16842766,
		16842960,
		16843014,
		16843156,
		16843230,
		16843231,
		16843233,
		16843234,
		16843235,
		16843236,
		16843237,
		16843375,
		2130903055,
		2130903075,
		2130903077,
		2130903085,
		2130903309,
		2130903540,
		2130903541,
		2130903805,
		2130903902,
		2130904106
	};
	/**
	 * Nine entries; the first value, 16842926, is also the second entry of styleable10.
	 */
	public static final int[] styleable18 = new int[] {
		16842926,
		16843052,
		16843053,
		16843054,
		16843055,
		16843056,
		16843057,
		2130903851,
		2130903949
	};
	/**
	 * Three entries; 16843126 also appears in styleable22.
	 */
	public static final int[] styleable19 = new int[] {
		16843126,
		16843465,
		2130903813
	};
	/**
	 * Two entries, indexes 0 and 1.
	 */
	public static final int[] styleable20 = new int[] {
		2130903815,
		2130903821
	};
	/**
	 * 17 entries; 16842970 is also the second entry of styleable25.
	 */
	public static final int[] styleable21 = new int[] {
		16842970,
		16843039,
		16843296,
		16843364,
		2130903240,
		2130903300,
		2130903362,
		2130903511,
		2130903542,
		2130903602,
		2130903858,
		2130903859,
		2130903886,
		2130903887,
		2130903954,
		2130903963,
		2130904142
	};
	/**
	 * Five entries; the last, 2130903846, also appears in styleable1 and styleable24.
	 */
	public static final int[] styleable22 = new int[] {
		16842930,
		16843126,
		16843131,
		16843362,
		2130903846
	};
	/**
	 * 16 entries, indexes 0 to 15.
	 */
	public static final int[] styleable23 = new int[] {
		16842901,
		16842902,
		16842903,
		16842904,
		16842906,
		16842907,
		16843105,
		16843106,
		16843107,
		16843108,
		16843692,
		16844165,
		2130903495,
		2130903504,
		2130904000,
		2130904055
	};
	/**
	 * 30 entries; it shares 2130903310 through 2130903315 with styleable1, along with 2130903696,
	 * 2130903846, 2130903955 and 2130904085.
	 */
	public static final int[] styleable24 = new int[] {
		16842927,
		16843072,
		2130903164,
		2130903248,
		2130903249,
		2130903310,
		2130903311,
		2130903312,
		2130903313,
		2130903314,
		2130903315,
		2130903696,
		2130903698,
		2130903743,
		2130903751,
		2130903795,
		2130903796,
		2130903846,
		2130903955,
		2130903957,
		2130903958,
		2130904085,
		2130904089,
		2130904090,
		2130904091,
		2130904092,
		2130904093,
		2130904094,
		2130904096,
		2130904097
	};
	/**
	 * Five entries; the first, 16842752, is the smallest value held in any array.
	 */
	public static final int[] styleable25 = new int[] {
		16842752,
		16842970,
		2130903817,
		2130903820,
		2130904065
	};
	/**
	 * Three entries, indexes 0 to 2.
	 */
	public static final int[] styleable26 = new int[] {
		16842964,
		2130903113,
		2130903114
	};
	/**
	 * Three entries; 16842960 also appears in styleable16 and styleable17, and 16842994 in
	 * styleable5.
	 */
	public static final int[] styleable27 = new int[] {
		16842960,
		16842994,
		16842995
	};

	/**
	 * The private empty constructor stops instances being made outside the class, so callers reach
	 * only the static members.
	 */
	private ResourceIds() {}

}
