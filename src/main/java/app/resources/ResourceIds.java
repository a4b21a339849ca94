/*
 * Holds fixed integer tables as static members of a class that is never instantiated. The first
 * block is 250 int constants whose values all lie between 0 and 66 and read as array positions.
 * The second block is 30 int arrays of larger id values, each listed in ascending order and
 * holding from 1 to 67 entries. Nothing here ties a particular position constant to a particular
 * array. Callers read the fields directly, and the arrays are built once when the class
 * initializes.
 */
package app.resources;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated; every member is static and reached through the class name.
 */
public final class ResourceIds {

    /**
     * Private and empty, so no code outside the class can create an instance; nothing inside
     * creates one either.
     */
    private ResourceIds() { }

    /* Attribute indices */
    public static final int resourceId001 = 14;
    /**
     * Each index is a compile-time constant, so Java copies its value into every class that uses
     * it; a changed number here takes effect there only after those classes are recompiled. Values
     * repeat freely, e.g. this one and resourceId005 are both 7, so a value alone does not tell
     * which constant produced it.
     */
    public static final int resourceId002 = 7;
    public static final int resourceId003 = 6;
    public static final int resourceId004 = 3;
    public static final int resourceId005 = 7;
    public static final int resourceId006 = 23;
    public static final int resourceId007 = 11;
    /**
     * A value of 2 is the third position, so it is in range only for arrays of at least three
     * entries; used with a one-entry array such as styleableIds08 or a two-entry one such as
     * styleableIds05 it would throw ArrayIndexOutOfBoundsException.
     */
    public static final int resourceId008 = 2;
    public static final int resourceId009 = 6;
    public static final int resourceId010 = 14;
    public static final int resourceId011 = 4;
    public static final int resourceId012 = 3;
    public static final int resourceId013 = 8;
    public static final int resourceId014 = 2;
    public static final int resourceId015 = 33;
    public static final int resourceId016 = 7;
    /**
     * Zero is the first position and is in range for every array below, since even the smallest of
     * them holds one entry; many other constants, such as resourceId021, resourceId023 and
     * resourceId048, are also 0.
     */
    public static final int resourceId017 = 0;
    public static final int resourceId018 = 3;
    public static final int resourceId019 = 16;
    /**
     * Any value from 22 to 41, such as this 25, is past the end of the 22-entry styleableIds02 but
     * still inside both styleableIds03 (42 entries) and styleableIds29 (67 entries).
     */
    public static final int resourceId020 = 25;
    public static final int resourceId021 = 0;
    public static final int resourceId022 = 5;
    public static final int resourceId023 = 0;
    public static final int resourceId024 = 0;
    public static final int resourceId025 = 29;
    public static final int resourceId026 = 17;
    /**
     * At 62 this index exceeds the 42 entries of styleableIds03, so among the arrays here only the
     * 67-entry styleableIds29 has a position this high.
     */
    public static final int resourceId027 = 62;
    public static final int resourceId028 = 41;
    public static final int resourceId029 = 47;
    public static final int resourceId030 = 5;
    public static final int resourceId031 = 1;
    public static final int resourceId032 = 26;
    public static final int resourceId033 = 7;
    public static final int resourceId034 = 20;
    public static final int resourceId035 = 24;
    public static final int resourceId036 = 4;
    public static final int resourceId037 = 23;
    public static final int resourceId038 = 8;
    public static final int resourceId039 = 6;
    public static final int resourceId040 = 17;
    public static final int resourceId041 = 1;
    public static final int resourceId042 = 13;
    public static final int resourceId043 = 50;
    public static final int resourceId044 = 20;
    public static final int resourceId045 = 48;
    public static final int resourceId046 = 19;
    public static final int resourceId047 = 1;
    public static final int resourceId048 = 0;
    public static final int resourceId049 = 36;
    public static final int resourceId050 = 19;
    public static final int resourceId051 = 16;
    public static final int resourceId052 = 6;
    public static final int resourceId053 = 0;
    public static final int resourceId054 = 1;
    public static final int resourceId055 = 4;
    public static final int resourceId056 = 27;
    public static final int resourceId057 = 9;
    public static final int resourceId058 = 24;
    public static final int resourceId059 = 3;
    public static final int resourceId060 = 65;
    public static final int resourceId061 = 0;
    public static final int resourceId062 = 16;
    public static final int resourceId063 = 15;
    public static final int resourceId064 = 4;
    public static final int resourceId065 = 2;
    public static final int resourceId066 = 22;
    public static final int resourceId067 = 1;
    public static final int resourceId068 = 4;
    public static final int resourceId069 = 42;
    public static final int resourceId070 = 1;
    public static final int resourceId071 = 2;
    public static final int resourceId072 = 5;
    public static final int resourceId073 = 0;
    public static final int resourceId074 = 21;
    public static final int resourceId075 = 7;
    public static final int resourceId076 = 5;
    public static final int resourceId077 = 13;
    public static final int resourceId078 = 35;
    public static final int resourceId079 = 43;
    public static final int resourceId080 = 18;
    public static final int resourceId081 = 3;
    public static final int resourceId082 = 32;
    public static final int resourceId083 = 31;
    public static final int resourceId084 = 17;
    public static final int resourceId085 = 39;
    public static final int resourceId086 = 1;
    public static final int resourceId087 = 39;
    public static final int resourceId088 = 33;
    public static final int resourceId089 = 37;
    public static final int resourceId090 = 10;
    public static final int resourceId091 = 11;
    public static final int resourceId092 = 0;
    public static final int resourceId093 = 20;
    public static final int resourceId094 = 8;
    public static final int resourceId095 = 20;
    public static final int resourceId096 = 9;
    public static final int resourceId097 = 51;
    public static final int resourceId098 = 2;
    public static final int resourceId099 = 10;
    public static final int resourceId100 = 40;
    public static final int resourceId101 = 1;
    public static final int resourceId102 = 14;
    public static final int resourceId103 = 13;
    public static final int resourceId104 = 52;
    public static final int resourceId105 = 59;
    public static final int resourceId106 = 1;
    public static final int resourceId107 = 6;
    public static final int resourceId108 = 1;
    public static final int resourceId109 = 12;
    public static final int resourceId110 = 0;
    public static final int resourceId111 = 18;
    public static final int resourceId112 = 9;
    public static final int resourceId113 = 12;
    public static final int resourceId114 = 2;
    public static final int resourceId115 = 8;
    public static final int resourceId116 = 61;
    public static final int resourceId117 = 2;
    public static final int resourceId118 = 30;
    public static final int resourceId119 = 1;
    public static final int resourceId120 = 26;
    public static final int resourceId121 = 7;
    public static final int resourceId122 = 10;
    public static final int resourceId123 = 0;
    public static final int resourceId124 = 12;
    public static final int resourceId125 = 0;
    public static final int resourceId126 = 7;
    public static final int resourceId127 = 3;
    public static final int resourceId128 = 25;
    public static final int resourceId129 = 3;
    public static final int resourceId130 = 12;
    public static final int resourceId131 = 1;
    public static final int resourceId132 = 0;
    /**
     * Values of 42 and up, such as this 54 and resourceId104 and resourceId105 (52 and 59), leave
     * styleableIds29 as the only array long enough, because styleableIds03 stops at position 41.
     */
    public static final int resourceId133 = 54;
    public static final int resourceId134 = 1;
    public static final int resourceId135 = 19;
    public static final int resourceId136 = 0;
    public static final int resourceId137 = 8;
    public static final int resourceId138 = 4;
    public static final int resourceId139 = 0;
    public static final int resourceId140 = 2;
    public static final int resourceId141 = 14;
    public static final int resourceId142 = 28;
    public static final int resourceId143 = 9;
    public static final int resourceId144 = 1;
    public static final int resourceId145 = 9;
    public static final int resourceId146 = 6;
    public static final int resourceId147 = 6;
    public static final int resourceId148 = 1;
    public static final int resourceId149 = 2;
    public static final int resourceId150 = 40;
    public static final int resourceId151 = 0;
    public static final int resourceId152 = 1;
    public static final int resourceId153 = 11;
    public static final int resourceId154 = 14;
    public static final int resourceId155 = 1;
    public static final int resourceId156 = 0;
    public static final int resourceId157 = 4;
    public static final int resourceId158 = 2;
    public static final int resourceId159 = 2;
    public static final int resourceId160 = 3;
    public static final int resourceId161 = 6;
    public static final int resourceId162 = 7;
    public static final int resourceId163 = 6;
    public static final int resourceId164 = 5;
    public static final int resourceId165 = 0;
    public static final int resourceId166 = 8;
    public static final int resourceId167 = 4;
    public static final int resourceId168 = 2;
    public static final int resourceId169 = 32;
    public static final int resourceId170 = 30;
    public static final int resourceId171 = 37;
    public static final int resourceId172 = 21;
    public static final int resourceId173 = 18;
    public static final int resourceId174 = 49;
    public static final int resourceId175 = 15;
    public static final int resourceId176 = 4;
    public static final int resourceId177 = 1;
    public static final int resourceId178 = 5;
    public static final int resourceId179 = 9;
    public static final int resourceId180 = 41;
    public static final int resourceId181 = 2;
    public static final int resourceId182 = 4;
    public static final int resourceId183 = 15;
    public static final int resourceId184 = 3;
    public static final int resourceId185 = 1;
    public static final int resourceId186 = 0;
    public static final int resourceId187 = 0;
    public static final int resourceId188 = 46;
    public static final int resourceId189 = 0;
    public static final int resourceId190 = 2;
    public static final int resourceId191 = 2;
    public static final int resourceId192 = 53;
    public static final int resourceId193 = 0;
    public static final int resourceId194 = 19;
    public static final int resourceId195 = 64;
    public static final int resourceId196 = 22;
    public static final int resourceId197 = 15;
    public static final int resourceId198 = 8;
    public static final int resourceId199 = 60;
    public static final int resourceId200 = 1;
    public static final int resourceId201 = 2;
    public static final int resourceId202 = 0;
    public static final int resourceId203 = 3;
    public static final int resourceId204 = 0;
    public static final int resourceId205 = 2;
    public static final int resourceId206 = 0;
    public static final int resourceId207 = 29;
    public static final int resourceId208 = 35;
    public static final int resourceId209 = 36;
    public static final int resourceId210 = 0;
    public static final int resourceId211 = 63;
    public static final int resourceId212 = 31;
    public static final int resourceId213 = 5;
    public static final int resourceId214 = 10;
    public static final int resourceId215 = 4;
    public static final int resourceId216 = 6;
    public static final int resourceId217 = 1;
    public static final int resourceId218 = 5;
    public static final int resourceId219 = 1;
    /**
     * 66 is the largest value in the block and equals the last position of styleableIds29, the
     * only array with 67 entries; an index above 66 would be out of range for every array shown.
     */
    public static final int resourceId220 = 66;
    public static final int resourceId221 = 0;
    public static final int resourceId222 = 56;
    public static final int resourceId223 = 13;
    public static final int resourceId224 = 9;
    public static final int resourceId225 = 11;
    public static final int resourceId226 = 38;
    public static final int resourceId227 = 44;
    public static final int resourceId228 = 2;
    public static final int resourceId229 = 7;
    public static final int resourceId230 = 2;
    public static final int resourceId231 = 27;
    public static final int resourceId232 = 3;
    public static final int resourceId233 = 10;
    public static final int resourceId234 = 2;
    public static final int resourceId235 = 55;
    public static final int resourceId236 = 1;
    public static final int resourceId237 = 45;
    public static final int resourceId238 = 34;
    public static final int resourceId239 = 0;
    public static final int resourceId240 = 16;
    public static final int resourceId241 = 28;
    public static final int resourceId242 = 34;
    public static final int resourceId243 = 9;
    public static final int resourceId244 = 1;
    public static final int resourceId245 = 5;
    public static final int resourceId246 = 1;
    public static final int resourceId247 = 8;
    public static final int resourceId248 = 1;
    public static final int resourceId249 = 0;
    /**
     * Last index of the block; the constants are numbered in sequence but not sorted by value, as
     * neighbours like resourceId249 (0) and this 12 show, so there is no value order to preserve
     * when adding one.
     */
    public static final int resourceId250 = 12;

    /* Attribute id arrays */
    public static final int[] styleableIds01 = new int[]{
        2130903671
        , 2130903672
        , 2130903673
    };
    /**
     * 22 ids in ascending order: three small values, then large ones from 2130903113 upward. Its
     * last two entries, 2130903895 and 2130903898, also appear in styleableIds03, 12 and 29 and
     * make up all of styleableIds18. Each array literal is its own object, so changing a shared
     * value in one array leaves the others as they are.
     */
    public static final int[] styleableIds02 = new int[]{
        16843039
        , 16843040
        , 16843840
        , 2130903113
        , 2130903127
        , 2130903128
        , 2130903129
        , 2130903130
        , 2130903131
        , 2130903133
        , 2130903134
        , 2130903135
        , 2130903510
        , 2130903701
        , 2130903702
        , 2130903703
        , 2130903816
        , 2130903818
        , 2130903819
        , 2130903822
        , 2130903895
        , 2130903898
    };
    /**
     * Second-longest array at 42 entries, so its valid positions run 0 to 41; its seven small
     * values come first, then 35 large ones, keeping the ascending order seen in every array here.
     */
    public static final int[] styleableIds03 = new int[]{
        16842804
        , 16842901
        , 16842904
        , 16842923
        , 16843039
        , 16843087
        , 16843237
        , 2130903198
        , 2130903199
        , 2130903203
        , 2130903204
        , 2130903206
        , 2130903207
        , 2130903208
        , 2130903210
        , 2130903211
        , 2130903212
        , 2130903213
        , 2130903214
        , 2130903215
        , 2130903216
        , 2130903221
        , 2130903222
        , 2130903223
        , 2130903225
        , 2130903240
        , 2130903241
        , 2130903242
        , 2130903243
        , 2130903244
        , 2130903245
        , 2130903246
        , 2130903426
        , 2130903522
        , 2130903535
        , 2130903539
        , 2130903876
        , 2130903895
        , 2130903898
        , 2130903905
        , 2130904045
        , 2130904060
    };
    /**
     * Seven entries; 2130903892 and 2130903914 also occur in the three-entry styleableIds13, where
     * they sit at positions 1 and 2 rather than 4 and 6, so a position that fits one array does
     * not carry over to the other.
     */
    public static final int[] styleableIds04 = new int[]{
        2130903197
        , 2130903217
        , 2130903218
        , 2130903219
        , 2130903892
        , 2130903913
        , 2130903914
    };
    /**
     * Two entries only, so 0 and 1 are the only indices in range for it.
     */
    public static final int[] styleableIds05 = new int[]{
        2130903236
        , 2130903239
    };
    /**
     * Its middle entry, 2130903732, is also the sole entry of styleableIds23, at position 1 here
     * and position 0 there.
     */
    public static final int[] styleableIds06 = new int[]{
        2130903237
        , 2130903732
        , 2130903893
    };
    /**
     * Two consecutive ids; the first of them alone makes up styleableIds08, so position 0 holds
     * the same value in both arrays.
     */
    public static final int[] styleableIds07 = new int[]{
        2130903125
        , 2130903126
    };
    public static final int[] styleableIds08 = new int[]{
        2130903125
    };
    public static final int[] styleableIds09 = new int[]{
        2130903585
        , 2130903679
    };
    public static final int[] styleableIds10 = new int[]{
        16843017
        , 16843264
        , 2130903507
    };
    public static final int[] styleableIds11 = new int[]{
        16843296
        , 2130903910
        , 2130903911
    };
    /**
     * 21 entries; positions 1 to 4 hold the consecutive small values 16843191 to 16843194 that
     * fill positions 0 to 3 of styleableIds15, so each of those ids sits one position later here
     * than there.
     */
    public static final int[] styleableIds12 = new int[]{
        16842964
        , 16843191
        , 16843192
        , 16843193
        , 16843194
        , 16843237
        , 2130903113
        , 2130903114
        , 2130903332
        , 2130903412
        , 2130903534
        , 2130903536
        , 2130903537
        , 2130903538
        , 2130903540
        , 2130903541
        , 2130903876
        , 2130903895
        , 2130903898
        , 2130903947
        , 2130903948
    };
    public static final int[] styleableIds13 = new int[]{
        2130903196
        , 2130903892
        , 2130903914
    };
    /**
     * Ten entries: one small value, then runs of consecutive ids such as 2130903357 to 2130903360
     * and 2130904160 to 2130904162.
     */
    public static final int[] styleableIds14 = new int[]{
        16843277
        , 2130903357
        , 2130903358
        , 2130903359
        , 2130903360
        , 2130903803
        , 2130903862
        , 2130904160
        , 2130904161
        , 2130904162
    };
    public static final int[] styleableIds15 = new int[]{
        16843191
        , 16843192
        , 16843193
        , 16843194
        , 2130903566
        , 2130903578
        , 2130903579
        , 2130903586
        , 2130903587
        , 2130903591
    };
    /**
     * Three entries; styleableIds17 below is this array without its middle value, so 2130904132 is
     * at position 2 here but at position 1 there.
     */
    public static final int[] styleableIds16 = new int[]{
        2130903170
        , 2130903190
        , 2130904132
    };
    public static final int[] styleableIds17 = new int[]{
        2130903170
        , 2130904132
    };
    public static final int[] styleableIds18 = new int[]{
        2130903895
        , 2130903898
    };
    /**
     * Differs from styleableIds20 only in its first entry, so positions 1 and 2 hold the same ids
     * in both arrays while position 0 does not.
     */
    public static final int[] styleableIds19 = new int[]{
        16843958
        , 16844159
        , 2130903678
    };
    public static final int[] styleableIds20 = new int[]{
        16842804
        , 16844159
        , 2130903678
    };
    public static final int[] styleableIds21 = new int[]{
        2130903238
        , 2130903594
    };
    /**
     * Five ascending ids, all in the large range, with no small values ahead of them.
     */
    public static final int[] styleableIds22 = new int[]{
        2130903697
        , 2130903699
        , 2130903797
        , 2130903956
        , 2130904086
    };
    public static final int[] styleableIds23 = new int[]{
        2130903732
    };
    /**
     * Single-entry array; only index 0 is in range for it.
     */
    public static final int[] styleableIds24 = new int[]{
        2130903132
    };
    /**
     * Ten ids covering 2130903327 to 2130903337 in order but skipping 2130903332, a value found in
     * styleableIds12.
     */
    public static final int[] styleableIds25 = new int[]{
        2130903327
        , 2130903328
        , 2130903329
        , 2130903330
        , 2130903331
        , 2130903333
        , 2130903334
        , 2130903335
        , 2130903336
        , 2130903337
    };
    /**
     * Eight entries; 2130903113, 2130903114 and 2130903412 also occur in styleableIds12, at
     * positions 6, 7 and 9 there against 4, 5 and 6 here.
     */
    public static final int[] styleableIds26 = new int[]{
        16843039
        , 2130903076
        , 2130903089
        , 2130903110
        , 2130903113
        , 2130903114
        , 2130903412
        , 2130903742
    };
    /**
     * 16 entries, twelve small values first and four large ones after, so positions 0 to 11 hold
     * small values and 12 to 15 hold large ones.
     */
    public static final int[] styleableIds27 = new int[]{
        16842901
        , 16842902
        , 16842903
        , 16842904
        , 16842906
        , 16842907
        , 16843105
        , 16843106
        , 16843107
        , 16843108
        , 16843692
        , 16844165
        , 2130903495
        , 2130903504
        , 2130904000
        , 2130904055
    };
    /**
     * One entry, 2130904050, which no other array here contains.
     */
    public static final int[] styleableIds28 = new int[]{
        2130904050
    };
    /**
     * Largest array at 67 entries, positions 0 to 66, and the only one long enough for every index
     * value defined above, since the highest of those is 66. It starts with seven small values and
     * then lists mostly runs of consecutive ids, e.g. 2130903146 to 2130903156.
     */
    public static final int[] styleableIds29 = new int[]{
        16842766
        , 16842906
        , 16843039
        , 16843071
        , 16843088
        , 16843095
        , 16843098
        , 2130903146
        , 2130903147
        , 2130903148
        , 2130903149
        , 2130903150
        , 2130903151
        , 2130903152
        , 2130903153
        , 2130903154
        , 2130903155
        , 2130903156
        , 2130903338
        , 2130903339
        , 2130903340
        , 2130903341
        , 2130903342
        , 2130903343
        , 2130903418
        , 2130903419
        , 2130903420
        , 2130903421
        , 2130903422
        , 2130903423
        , 2130903427
        , 2130903428
        , 2130903429
        , 2130903430
        , 2130903431
        , 2130903432
        , 2130903433
        , 2130903436
        , 2130903517
        , 2130903518
        , 2130903519
        , 2130903520
        , 2130903525
        , 2130903526
        , 2130903527
        , 2130903528
        , 2130903826
        , 2130903827
        , 2130903828
        , 2130903829
        , 2130903830
        , 2130903839
        , 2130903840
        , 2130903841
        , 2130903848
        , 2130903849
        , 2130903850
        , 2130903895
        , 2130903898
        , 2130903933
        , 2130903934
        , 2130903935
        , 2130903936
        , 2130903937
        , 2130903960
        , 2130903961
        , 2130903962
    };
    /**
     * Three entries; its small first value 16842804 also opens styleableIds03 and styleableIds20,
     * so position 0 holds the same id in all three.
     */
    public static final int[] styleableIds30 = new int[]{
        16842804
        , 2130903424
        , 2130903425
    };
}
