package com.mitanor.market;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Subclass of DataBinderMapper that keeps a fixed set of named layout numbers and one static
 * lookup table of ints. Everything here is static and is set up once, when the class is
 * initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each LAYOUT_n constant holds exactly n, so the name already shows the value. The declaration
     * order is not sorted and has no effect on lookups. Because these are public static final ints
     * with constant initializers, Java copies their values into any class that reads them.
     * Changing a value here means recompiling those classes, or they keep using the old number.
     */
    public static final int LAYOUT_27 = 27;
    public static final int LAYOUT_28 = 28;
    public static final int LAYOUT_364 = 364;
    public static final int LAYOUT_865 = 865;
    public static final int LAYOUT_547 = 547;
    public static final int LAYOUT_863 = 863;
    public static final int LAYOUT_1048 = 1048;
    public static final int LAYOUT_311 = 311;
    public static final int LAYOUT_103 = 103;
    public static final int LAYOUT_87 = 87;
    public static final int LAYOUT_468 = 468;
    public static final int LAYOUT_266 = 266;
    public static final int LAYOUT_470 = 470;
    public static final int LAYOUT_823 = 823;
    public static final int LAYOUT_1237 = 1237;
    public static final int LAYOUT_1191 = 1191;
    public static final int LAYOUT_117 = 117;
    public static final int LAYOUT_733 = 733;
    public static final int LAYOUT_662 = 662;
    public static final int LAYOUT_774 = 774;
    public static final int LAYOUT_84 = 84;
    public static final int LAYOUT_565 = 565;
    public static final int LAYOUT_461 = 461;
    public static final int LAYOUT_496 = 496;
    public static final int LAYOUT_115 = 115;
    public static final int LAYOUT_430 = 430;
    public static final int LAYOUT_851 = 851;
    public static final int LAYOUT_636 = 636;
    public static final int LAYOUT_930 = 930;
    public static final int LAYOUT_681 = 681;
    public static final int LAYOUT_537 = 537;
    public static final int LAYOUT_678 = 678;
    public static final int LAYOUT_267 = 267;
    public static final int LAYOUT_993 = 993;
    public static final int LAYOUT_819 = 819;
    public static final int LAYOUT_465 = 465;
    public static final int LAYOUT_378 = 378;
    public static final int LAYOUT_121 = 121;
    public static final int LAYOUT_214 = 214;
    public static final int LAYOUT_349 = 349;
    public static final int LAYOUT_227 = 227;
    public static final int LAYOUT_946 = 946;
    public static final int LAYOUT_661 = 661;
    public static final int LAYOUT_936 = 936;
    public static final int LAYOUT_167 = 167;
    public static final int LAYOUT_1095 = 1095;
    public static final int LAYOUT_611 = 611;
    public static final int LAYOUT_437 = 437;
    public static final int LAYOUT_621 = 621;
    public static final int LAYOUT_424 = 424;
    public static final int LAYOUT_1023 = 1023;
    public static final int LAYOUT_1167 = 1167;
    public static final int LAYOUT_186 = 186;
    public static final int LAYOUT_352 = 352;
    public static final int LAYOUT_303 = 303;
    public static final int LAYOUT_605 = 605;
    public static final int LAYOUT_910 = 910;
    public static final int LAYOUT_297 = 297;
    public static final int LAYOUT_596 = 596;
    public static final int LAYOUT_247 = 247;
    public static final int LAYOUT_386 = 386;
    public static final int LAYOUT_1183 = 1183;
    public static final int LAYOUT_260 = 260;
    public static final int LAYOUT_1226 = 1226;
    public static final int LAYOUT_194 = 194;
    public static final int LAYOUT_587 = 587;
    public static final int LAYOUT_631 = 631;
    public static final int LAYOUT_1234 = 1234;
    public static final int LAYOUT_296 = 296;
    public static final int LAYOUT_438 = 438;
    public static final int LAYOUT_750 = 750;
    public static final int LAYOUT_767 = 767;
    public static final int LAYOUT_295 = 295;
    public static final int LAYOUT_1178 = 1178;
    public static final int LAYOUT_1105 = 1105;
    public static final int LAYOUT_919 = 919;
    public static final int LAYOUT_975 = 975;
    public static final int LAYOUT_1049 = 1049;
    public static final int LAYOUT_744 = 744;
    public static final int LAYOUT_604 = 604;
    public static final int LAYOUT_960 = 960;
    public static final int LAYOUT_232 = 232;
    public static final int LAYOUT_443 = 443;
    public static final int LAYOUT_410 = 410;
    public static final int LAYOUT_869 = 869;
    public static final int LAYOUT_1201 = 1201;
    public static final int LAYOUT_95 = 95;
    public static final int LAYOUT_788 = 788;
    public static final int LAYOUT_731 = 731;
    public static final int LAYOUT_854 = 854;
    public static final int LAYOUT_1180 = 1180;
    public static final int LAYOUT_1107 = 1107;
    public static final int LAYOUT_270 = 270;
    public static final int LAYOUT_918 = 918;
    public static final int LAYOUT_60 = 60;
    public static final int LAYOUT_67 = 67;
    public static final int LAYOUT_462 = 462;
    public static final int LAYOUT_1036 = 1036;
    public static final int LAYOUT_442 = 442;
    public static final int LAYOUT_129 = 129;
    public static final int LAYOUT_112 = 112;
    public static final int LAYOUT_1215 = 1215;
    public static final int LAYOUT_36 = 36;
    public static final int LAYOUT_789 = 789;
    public static final int LAYOUT_495 = 495;
    public static final int LAYOUT_333 = 333;
    public static final int LAYOUT_334 = 334;
    public static final int LAYOUT_1003 = 1003;
    public static final int LAYOUT_741 = 741;
    public static final int LAYOUT_994 = 994;
    public static final int LAYOUT_955 = 955;
    public static final int LAYOUT_656 = 656;
    public static final int LAYOUT_1133 = 1133;
    public static final int LAYOUT_755 = 755;
    public static final int LAYOUT_182 = 182;
    public static final int LAYOUT_486 = 486;
    public static final int LAYOUT_675 = 675;
    public static final int LAYOUT_10 = 10;
    public static final int LAYOUT_313 = 313;
    public static final int LAYOUT_508 = 508;
    public static final int LAYOUT_91 = 91;
    public static final int LAYOUT_1116 = 1116;
    public static final int LAYOUT_769 = 769;
    public static final int LAYOUT_924 = 924;
    public static final int LAYOUT_779 = 779;
    public static final int LAYOUT_309 = 309;
    public static final int LAYOUT_1022 = 1022;
    public static final int LAYOUT_943 = 943;
    public static final int LAYOUT_288 = 288;
    public static final int LAYOUT_1058 = 1058;
    public static final int LAYOUT_1045 = 1045;
    public static final int LAYOUT_610 = 610;
    public static final int LAYOUT_217 = 217;
    public static final int LAYOUT_833 = 833;
    public static final int LAYOUT_370 = 370;
    public static final int LAYOUT_1241 = 1241;
    public static final int LAYOUT_22 = 22;
    public static final int LAYOUT_706 = 706;
    public static final int LAYOUT_1175 = 1175;
    public static final int LAYOUT_1038 = 1038;
    public static final int LAYOUT_224 = 224;
    public static final int LAYOUT_104 = 104;
    public static final int LAYOUT_844 = 844;
    public static final int LAYOUT_958 = 958;
    public static final int LAYOUT_906 = 906;
    public static final int LAYOUT_511 = 511;
    public static final int LAYOUT_191 = 191;
    public static final int LAYOUT_300 = 300;
    public static final int LAYOUT_550 = 550;
    public static final int LAYOUT_408 = 408;
    public static final int LAYOUT_100 = 100;
    public static final int LAYOUT_25 = 25;
    public static final int LAYOUT_246 = 246;
    public static final int LAYOUT_187 = 187;
    public static final int LAYOUT_222 = 222;
    public static final int LAYOUT_394 = 394;
    public static final int LAYOUT_534 = 534;
    public static final int LAYOUT_766 = 766;
    public static final int LAYOUT_32 = 32;
    public static final int LAYOUT_166 = 166;
    public static final int LAYOUT_619 = 619;
    public static final int LAYOUT_633 = 633;
    public static final int LAYOUT_1050 = 1050;
    public static final int LAYOUT_215 = 215;
    public static final int LAYOUT_226 = 226;
    public static final int LAYOUT_1077 = 1077;
    public static final int LAYOUT_751 = 751;
    public static final int LAYOUT_169 = 169;
    public static final int LAYOUT_566 = 566;
    public static final int LAYOUT_293 = 293;
    public static final int LAYOUT_524 = 524;
    public static final int LAYOUT_383 = 383;
    public static final int LAYOUT_142 = 142;
    public static final int LAYOUT_399 = 399;
    public static final int LAYOUT_151 = 151;
    public static final int LAYOUT_592 = 592;
    public static final int LAYOUT_995 = 995;
    public static final int LAYOUT_1037 = 1037;
    public static final int LAYOUT_1159 = 1159;
    public static final int LAYOUT_448 = 448;
    public static final int LAYOUT_435 = 435;
    public static final int LAYOUT_31 = 31;
    public static final int LAYOUT_123 = 123;
    public static final int LAYOUT_149 = 149;
    public static final int LAYOUT_1102 = 1102;
    public static final int LAYOUT_987 = 987;
    public static final int LAYOUT_643 = 643;
    public static final int LAYOUT_665 = 665;
    public static final int LAYOUT_1043 = 1043;
    public static final int LAYOUT_585 = 585;
    public static final int LAYOUT_626 = 626;
    public static final int LAYOUT_1216 = 1216;
    public static final int LAYOUT_1135 = 1135;
    public static final int LAYOUT_1046 = 1046;
    public static final int LAYOUT_360 = 360;
    public static final int LAYOUT_646 = 646;
    public static final int LAYOUT_687 = 687;
    public static final int LAYOUT_1060 = 1060;
    public static final int LAYOUT_286 = 286;
    public static final int LAYOUT_558 = 558;
    public static final int LAYOUT_603 = 603;
    public static final int LAYOUT_1067 = 1067;
    public static final int LAYOUT_113 = 113;
    public static final int LAYOUT_586 = 586;
    public static final int LAYOUT_396 = 396;
    public static final int LAYOUT_1126 = 1126;
    public static final int LAYOUT_892 = 892;
    public static final int LAYOUT_1089 = 1089;
    public static final int LAYOUT_26 = 26;
    public static final int LAYOUT_652 = 652;
    public static final int LAYOUT_856 = 856;
    public static final int LAYOUT_40 = 40;
    public static final int LAYOUT_450 = 450;
    public static final int LAYOUT_509 = 509;
    /**
     * The 1241 passed to the constructor is only a starting capacity, not a limit. SparseIntArray
     * grows if more keys are added. It matches the largest constant declared above, LAYOUT_1241.
     * Keys are kept sorted and found by binary search. A lookup of a key that was never put
     * returns 0 from get(int), so callers cannot tell a missing key from one stored with value 0
     * unless they use get(key, fallback). The final modifier fixes only the reference; the table's
     * contents can still change.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1241);

    // The lookup table is filled in batches by helpers declared elsewhere in this class.
    static {
        // The batches run in this order. SparseIntArray.put replaces any existing value for a key,
        // so if two batches put the same key, the later batch wins. Reordering these calls can
        // therefore change the table. Since this runs during class initialization, the JVM
        // finishes all three calls before any other thread can use the class's static members.
        putLayoutIdsFirstBatch();
        putLayoutIdsSecondBatch();
        putLayoutIdsThirdBatch();
    }
}
