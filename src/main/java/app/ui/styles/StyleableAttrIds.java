/*
 * Holds fixed integer tables: fourteen int arrays of ids and a long run of int constants that give
 * positions inside those arrays. Nothing here computes anything; a caller reads an id by indexing
 * an array with one of the constants, for example attrIds124[attrIndex123] yields that array's
 * last entry, 2130904141. Each array's name ends in its length, and every index constant lies
 * between 0 and 123, so a constant can only be used with arrays longer than its value. The private
 * constructor keeps the class from being instantiated, so everything is reached statically.
 */
package app.ui.styles;

/**
 * Attribute id arrays of styleable views, together with the indices of
 * the single attributes within those arrays.
 */
@SuppressWarnings("unused")
public final class StyleableAttrIds {

    /**
     * Each constant is a position, not an id: it selects an element of one of the arrays below.
     * Values run from 0 to 123 and many repeat under different suffixes; attrIndex0a through
     * attrIndex0m are all 0 and attrIndex4a through attrIndex4j are all 4, so only the suffix
     * tells them apart. Being static final int fields set from literals, they are compile-time
     * constants that the compiler copies into every class that reads them, so a changed value here
     * only takes effect once those classes are recompiled.
     */
    public static final int attrIndex79a = 79, attrIndex5a = 5, attrIndex69a = 69, attrIndex15a = 15, attrIndex51 = 51, attrIndex8a = 8, attrIndex20a = 20, attrIndex72a = 72, attrIndex1a = 1, attrIndex73a = 73,
             attrIndex91a = 91, attrIndex36 = 36, attrIndex65a = 65, attrIndex56a = 56, attrIndex58a = 58, attrIndex54a = 54, attrIndex43 = 43, attrIndex30a = 30, attrIndex27a = 27, attrIndex99a = 99,
             attrIndex102a = 102, attrIndex13a = 13, attrIndex4a = 4, attrIndex47 = 47, attrIndex114a = 114, attrIndex16a = 16, attrIndex66a = 66, attrIndex55a = 55, attrIndex92a = 92, attrIndex2a = 2,
             attrIndex86a = 86, attrIndex22a = 22, attrIndex108a = 108, attrIndex0a = 0, attrIndex60a = 60, attrIndex79b = 79, attrIndex82a = 82, attrIndex7a = 7, attrIndex7b = 7, attrIndex16b = 16,
             attrIndex22b = 22, attrIndex22c = 22, attrIndex30b = 30, attrIndex18a = 18, attrIndex76a = 76, attrIndex8b = 8, attrIndex24a = 24, attrIndex29a = 29, attrIndex53 = 53, attrIndex8c = 8,
             attrIndex74a = 74, attrIndex8d = 8, attrIndex62a = 62, attrIndex90a = 90, attrIndex14a = 14, attrIndex71a = 71, attrIndex61a = 61, attrIndex1b = 1, attrIndex67a = 67, attrIndex75a = 75,
             attrIndex67b = 67, attrIndex56b = 56, attrIndex59a = 59, attrIndex27b = 27, attrIndex1c = 1, attrIndex87a = 87, attrIndex23a = 23, attrIndex68a = 68, attrIndex66b = 66, attrIndex32a = 32,
             attrIndex18b = 18, attrIndex85a = 85, attrIndex88a = 88, attrIndex0b = 0, attrIndex86b = 86, attrIndex99b = 99, attrIndex69b = 69, attrIndex81a = 81, attrIndex33a = 33, attrIndex76b = 76,
             attrIndex77a = 77, attrIndex69c = 69, attrIndex77b = 77, attrIndex59b = 59, attrIndex10a = 10, attrIndex25a = 25, attrIndex91b = 91, attrIndex104a = 104, attrIndex5b = 5, attrIndex95a = 95,
             attrIndex7c = 7, attrIndex48 = 48, attrIndex13b = 13, attrIndex10b = 10, attrIndex65b = 65, attrIndex59c = 59, attrIndex58b = 58, attrIndex66c = 66, attrIndex31a = 31, attrIndex78a = 78,
             attrIndex89a = 89, attrIndex116 = 116, attrIndex80a = 80, attrIndex17a = 17, attrIndex109a = 109, attrIndex103a = 103, attrIndex70a = 70, attrIndex63a = 63, attrIndex71b = 71, attrIndex117 = 117,
             attrIndex30c = 30, attrIndex72b = 72, attrIndex22d = 22, attrIndex81b = 81, attrIndex46 = 46, attrIndex21a = 21, attrIndex85b = 85, attrIndex42 = 42, attrIndex18c = 18, attrIndex100a = 100,
             attrIndex4b = 4, attrIndex90b = 90, attrIndex0c = 0, attrIndex83a = 83, attrIndex111a = 111, attrIndex3a = 3, attrIndex5c = 5, attrIndex101a = 101, attrIndex100b = 100, attrIndex25b = 25,
             attrIndex4c = 4, attrIndex65c = 65, attrIndex50 = 50, attrIndex88b = 88, attrIndex28a = 28, attrIndex83b = 83, attrIndex106a = 106, attrIndex52 = 52, attrIndex60b = 60, attrIndex19a = 19,
             attrIndex104b = 104, attrIndex12a = 12, attrIndex62b = 62, attrIndex13c = 13, attrIndex4d = 4, attrIndex61b = 61, attrIndex58c = 58, attrIndex70b = 70, attrIndex17b = 17, attrIndex28b = 28,
             attrIndex67c = 67, attrIndex7d = 7, attrIndex75b = 75, attrIndex15b = 15, attrIndex98a = 98, attrIndex44 = 44, attrIndex57a = 57, attrIndex63b = 63, attrIndex4e = 4, attrIndex123 = 123,
             attrIndex24b = 24, attrIndex25c = 25, attrIndex64a = 64, attrIndex77c = 77, attrIndex31b = 31, attrIndex38 = 38, attrIndex1d = 1, attrIndex56c = 56, attrIndex68b = 68, attrIndex55b = 55,
             attrIndex55c = 55, attrIndex68c = 68, attrIndex71c = 71, attrIndex73b = 73, attrIndex6a = 6, attrIndex64b = 64, attrIndex1e = 1, attrIndex54b = 54, attrIndex98b = 98, attrIndex32b = 32,
             attrIndex94a = 94, attrIndex26a = 26, attrIndex35a = 35, attrIndex92b = 92, attrIndex5d = 5, attrIndex20b = 20, attrIndex3b = 3, attrIndex100c = 100, attrIndex34a = 34, attrIndex69d = 69,
             attrIndex12b = 12, attrIndex75c = 75, attrIndex68d = 68, attrIndex57b = 57, attrIndex3c = 3, attrIndex122 = 122, attrIndex1f = 1, attrIndex101b = 101, attrIndex60c = 60, attrIndex6b = 6,
             attrIndex1g = 1, attrIndex73c = 73, attrIndex70c = 70, attrIndex108b = 108, attrIndex33b = 33, attrIndex64c = 64, attrIndex96a = 96, attrIndex9a = 9, attrIndex85c = 85, attrIndex102b = 102,
             attrIndex14b = 14, attrIndex2b = 2, attrIndex60d = 60, attrIndex19b = 19, attrIndex34b = 34, attrIndex16c = 16, attrIndex11a = 11, attrIndex10c = 10, attrIndex23b = 23, attrIndex71d = 71,
             attrIndex92c = 92, attrIndex3d = 3, attrIndex0d = 0, attrIndex28c = 28, attrIndex33c = 33, attrIndex106b = 106, attrIndex89b = 89, attrIndex107a = 107, attrIndex26b = 26, attrIndex5e = 5,
             attrIndex76c = 76, attrIndex0e = 0, attrIndex9b = 9, attrIndex39 = 39, attrIndex22e = 22, attrIndex93a = 93, attrIndex3e = 3, attrIndex7e = 7, attrIndex112a = 112, attrIndex29b = 29,
             attrIndex8e = 8, attrIndex5f = 5, attrIndex21b = 21, attrIndex6c = 6, attrIndex113a = 113, attrIndex11b = 11, attrIndex89c = 89, attrIndex110 = 110, attrIndex2c = 2, attrIndex5g = 5,
             attrIndex98c = 98, attrIndex4f = 4, attrIndex83c = 83, attrIndex82b = 82, attrIndex6d = 6, attrIndex7f = 7, attrIndex87b = 87, attrIndex16d = 16, attrIndex6e = 6, attrIndex120 = 120,
             attrIndex82c = 82, attrIndex80b = 80, attrIndex87c = 87, attrIndex88c = 88, attrIndex26c = 26, attrIndex24c = 24, attrIndex80c = 80, attrIndex96b = 96, attrIndex0f = 0, attrIndex11c = 11,
             attrIndex105a = 105, attrIndex32c = 32, attrIndex74b = 74, attrIndex90c = 90, attrIndex2d = 2, attrIndex112b = 112, attrIndex2e = 2, attrIndex23c = 23, attrIndex34c = 34, attrIndex79c = 79,
             attrIndex95b = 95, attrIndex0g = 0, attrIndex10d = 10, attrIndex118 = 118, attrIndex21c = 21, attrIndex10e = 10, attrIndex105b = 105, attrIndex41 = 41, attrIndex0h = 0, attrIndex3f = 3,
             attrIndex9c = 9, attrIndex40 = 40, attrIndex19c = 19, attrIndex15c = 15, attrIndex0i = 0, attrIndex0j = 0, attrIndex31c = 31, attrIndex96c = 96, attrIndex97a = 97, attrIndex28d = 28,
             attrIndex9d = 9, attrIndex2f = 2, attrIndex72c = 72, attrIndex8f = 8, attrIndex6f = 6, attrIndex65d = 65, attrIndex54c = 54, attrIndex5h = 5, attrIndex106c = 106, attrIndex4g = 4,
             attrIndex94b = 94, attrIndex7g = 7, attrIndex2g = 2, attrIndex2h = 2, attrIndex27c = 27, attrIndex94c = 94, attrIndex17c = 17, attrIndex3g = 3, attrIndex45 = 45, attrIndex101c = 101,
             attrIndex49 = 49, attrIndex97b = 97, attrIndex104c = 104, attrIndex113b = 113, attrIndex6g = 6, attrIndex105c = 105, attrIndex7h = 7, attrIndex25d = 25, attrIndex17d = 17, attrIndex8g = 8,
             attrIndex64d = 64, attrIndex0k = 0, attrIndex81c = 81, attrIndex55d = 55, attrIndex26d = 26, attrIndex18d = 18, attrIndex17e = 17, attrIndex67d = 67, attrIndex9e = 9, attrIndex14c = 14,
             attrIndex1h = 1, attrIndex66d = 66, attrIndex107b = 107, attrIndex121 = 121, attrIndex4h = 4, attrIndex97c = 97, attrIndex23d = 23, attrIndex9f = 9, attrIndex1i = 1, attrIndex91c = 91,
             attrIndex3h = 3, attrIndex6h = 6, attrIndex78b = 78, attrIndex74c = 74, attrIndex61c = 61, attrIndex0l = 0, attrIndex107c = 107, attrIndex8h = 8, attrIndex19d = 19, attrIndex6i = 6,
             attrIndex57c = 57, attrIndex29c = 29, attrIndex1j = 1, attrIndex95c = 95, attrIndex35b = 35, attrIndex56d = 56, attrIndex3i = 3, attrIndex4i = 4, attrIndex2i = 2, attrIndex119 = 119,
             attrIndex15d = 15, attrIndex20c = 20, attrIndex103b = 103, attrIndex4j = 4, attrIndex24d = 24, attrIndex78c = 78, attrIndex84a = 84, attrIndex0m = 0, attrIndex111b = 111, attrIndex3j = 3,
             attrIndex15e = 15, attrIndex102c = 102, attrIndex13d = 13, attrIndex93b = 93, attrIndex84b = 84, attrIndex16e = 16, attrIndex1k = 1, attrIndex109b = 109, attrIndex114b = 114, attrIndex62c = 62;


    /**
     * The largest table, with 124 entries, so indices 0 to 123 are all in range and attrIndex123
     * fits no other array. Like every array in this class, its ids ascend, with the run from
     * 16842948 to 16843840 before the run from 2130903087 onward. A shared id sits at different
     * positions in different tables: 2130903122 is at index 29 here, 25 in attrIds115, 31 in
     * attrIds122 and 9 in attrIds76. An index constant therefore only reads the intended id from
     * the array whose order it was counted against.
     */
    public static final int[] attrIds124 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903122, 2130903123, 2130903124, 2130903191, 2130903305, 2130903306, 2130903382, 2130903475,
            2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483,
            2130903484, 2130903485, 2130903486, 2130903487, 2130903489, 2130903490, 2130903491, 2130903492,
            2130903493, 2130903512, 2130903611, 2130903612, 2130903613, 2130903614, 2130903615, 2130903616,
            2130903617, 2130903618, 2130903619, 2130903620, 2130903621, 2130903622, 2130903623, 2130903624,
            2130903625, 2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632,
            2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640,
            2130903641, 2130903642, 2130903643, 2130903644, 2130903645, 2130903646, 2130903647, 2130903648,
            2130903649, 2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656,
            2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665,
            2130903666, 2130903669, 2130903674, 2130903788, 2130903789, 2130903831, 2130903838, 2130903843,
            2130903855, 2130903856, 2130903857, 2130904120, 2130904122, 2130904124, 2130904141
    };

    /**
     * 115 entries, indices 0 to 114. It shares index 0 (16842948) with attrIds124 but parts at
     * index 1, which holds 16842965 here and 16842960 there. Reusing a constant across the two
     * arrays reads a different id without any error. Its highest id is 2130903674, so none of the
     * ids from 2130903788 upward that close the other large tables appear here.
     */
    public static final int[] attrIds115 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903122, 2130903123, 2130903124,
            2130903191, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903302, 2130903305,
            2130903306, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481,
            2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903489, 2130903490,
            2130903491, 2130903492, 2130903493, 2130903512, 2130903603, 2130903611, 2130903612, 2130903613,
            2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620, 2130903621,
            2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628, 2130903629,
            2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
            2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
            2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652, 2130903653,
            2130903654, 2130903655, 2130903656, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662,
            2130903663, 2130903664, 2130903665, 2130903666, 2130903669, 2130903670, 2130903674
    };

    /**
     * 108 entries. Indices 0 to 33 hold the same ids as attrIds124, but at index 34 the two part:
     * attrIds124[34] is 2130903306, which is absent here, while attrIds108[34] is 2130903382. It
     * also holds 2130903790, which is absent from attrIds124. Inserting or removing an id anywhere
     * shifts every later position, so any index constant counted against this array at or past
     * that point must change with it.
     */
    public static final int[] attrIds108 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903087, 2130903088,
            2130903122, 2130903123, 2130903124, 2130903191, 2130903305, 2130903382, 2130903475, 2130903476,
            2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484,
            2130903485, 2130903486, 2130903487, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493,
            2130903512, 2130903611, 2130903612, 2130903613, 2130903617, 2130903621, 2130903622, 2130903623,
            2130903626, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633,
            2130903634, 2130903635, 2130903636, 2130903637, 2130903640, 2130903645, 2130903646, 2130903649,
            2130903650, 2130903651, 2130903652, 2130903653, 2130903654, 2130903655, 2130903656, 2130903658,
            2130903659, 2130903660, 2130903661, 2130903662, 2130903663, 2130903664, 2130903665, 2130903666,
            2130903669, 2130903674, 2130903788, 2130903789, 2130903790, 2130903831, 2130903838, 2130903843,
            2130903855, 2130903856, 2130903857, 2130904120, 2130904122, 2130904124, 2130904141
    };

    /**
     * 122 entries. Compared with attrIds124, it adds 16843189 and 16843190 at indices 13 and 14.
     * That moves 16843551 from index 13 in attrIds124 to index 15 here, and a constant counted
     * against one array is off by two when used on the other. It ends at 2130904124, index 121,
     * and does not contain 2130904141.
     */
    public static final int[] attrIds122 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130903087, 2130903088, 2130903122, 2130903123, 2130903124, 2130903191, 2130903301, 2130903305,
            2130903306, 2130903366, 2130903382, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479,
            2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487,
            2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903512, 2130903611, 2130903612,
            2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619, 2130903620,
            2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627, 2130903628,
            2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637,
            2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643, 2130903644, 2130903645,
            2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903653, 2130903654,
            2130903655, 2130903656, 2130903658, 2130903659, 2130903660, 2130903661, 2130903662, 2130903663,
            2130903664, 2130903665, 2130903666, 2130903669, 2130903674, 2130903788, 2130903789, 2130903831,
            2130903838, 2130903843, 2130903857, 2130904122, 2130904124
    };


    /**
     * Eleven ids, all at or above 2130903095, so none of the smaller ids that open the large
     * tables appear. Only indices 0 to 10 are in range, and any index of 11 or more throws
     * ArrayIndexOutOfBoundsException on access.
     */
    public static final int[] attrIds11a = {
            2130903095, 2130903347, 2130903348, 2130903349, 2130903350,
            2130903351, 2130903352, 2130903354, 2130903355, 2130903356,
            2130903753
    };

    /**
     * Fourteen ids, indices 0 to 13. The trailing comma after 2130904143 is allowed in a Java
     * array initialiser and adds no element, so the length stays 14 and matches the name.
     */
    public static final int[] attrIds14 = {
            2130903086, 2130903136, 2130903157, 2130903324, 2130903344,
            2130903548, 2130903549, 2130903550, 2130903551, 2130903814,
            2130903878, 2130903879, 2130903880, 2130904143,
    };


    /**
     * Five ids, each also found in attrIds124, at positions 2, 13, 89, 112 and 123 there. For
     * example, attrIds5a[4] and attrIds124[123] both hold 2130904141. The same id therefore needs
     * index 4 here but 123 in the larger table.
     */
    public static final int[] attrIds5a = {16842972, 16843551, 2130903645, 2130903788, 2130904141};
    /**
     * Ten ids, all from the upper run. Nine of them also appear in attrIds124, but 2130903787 does
     * not, so this table is not a plain subset of the large one.
     */
    public static final int[] attrIds10 = {2130903087, 2130903088, 2130903382, 2130903787, 2130903789, 2130903831, 2130903855, 2130903856, 2130903857, 2130904122};
    /**
     * A two-entry table, so only indices 0 and 1 are in range; every index constant above 1 is out
     * of bounds for it.
     */
    public static final int[] attrIds2a = {2130903807, 2130903810};

    /**
     * 76 entries, indices 0 to 75. Unlike attrIds124, attrIds108 and attrIds122, it lacks the ids
     * 16843551 through 16843560. Its last four ids, 2130903745, 2130903749, 2130903754 and
     * 2130903758, appear in no other array of this class.
     */
    public static final int[] attrIds76 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130903122, 2130903123, 2130903124, 2130903191, 2130903305, 2130903306, 2130903512, 2130903611,
            2130903612, 2130903613, 2130903614, 2130903615, 2130903616, 2130903617, 2130903618, 2130903619,
            2130903620, 2130903621, 2130903622, 2130903623, 2130903624, 2130903625, 2130903626, 2130903627,
            2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635,
            2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642, 2130903643,
            2130903644, 2130903646, 2130903647, 2130903648, 2130903649, 2130903650, 2130903651, 2130903652,
            2130903653, 2130903654, 2130903655, 2130903656, 2130903658, 2130903659, 2130903660, 2130903661,
            2130903662, 2130903663, 2130903664, 2130903665, 2130903666, 2130903669, 2130903674, 2130903745,
            2130903749, 2130903754, 2130903758
    };

    /**
     * Two ids. 2130903307 also opens attrIds5b, where it sits at index 0 rather than index 1 as
     * here. 16842960 also opens attrIds11b.
     */
    public static final int[] attrIds2b = {16842960, 2130903307};
    /**
     * Twelve ids, every one also present in attrIds124 but not as a contiguous run. 16843552 is
     * attrIds124[14], 16843770 is attrIds124[25] and 2130904120 is attrIds124[120], so positions
     * here never line up with positions there.
     */
    public static final int[] attrIds12 = {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904120};

    /**
     * Eleven ids, indices 0 to 10. 2130904121 and 2130904123 fall between ids used by the large
     * tables (2130904120, 2130904122, 2130904124), and appear in no other array here.
     */
    public static final int[] attrIds11b = {
            16842960, 2130903103, 2130903303, 2130903304, 2130903397,
            2130903604, 2130903785, 2130903831, 2130903932, 2130904121,
            2130904123
    };

    /**
     * Five ids, indices 0 to 4. After 2130903307, its last four ids, 2130903871 through
     * 2130903874, are consecutive values, and none of them occurs in any other array of this
     * class.
     */
    public static final int[] attrIds5b = {2130903307, 2130903871, 2130903872, 2130903873, 2130903874};

    /**
     * Private constructor to prevent instantiation
     */
    private StyleableAttrIds() {}
}
