package com.mitanor.market;

import androidx.databinding.DataBinderMapper;

/**
 * Holds layout ids as public int constants on a DataBinderMapper subclass. Anything that reads
 * them depends on each number staying the same, so changing one changes what every reader gets.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout ids, named after their values.
  public static final int LAYOUT_768 = 768;

  /**
   * The fields are not in numeric order, so look an id up by its name, not by its position in this
   * list. A new id can go anywhere in the class without changing the others.
   */
  public static final int LAYOUT_1141 = 1141;

  /**
   * Because each field is a constant expression, it can be a switch case label. Two labels with
   * the same value in one switch do not compile, so a value added here must not already be used by
   * another field in the same switch.
   */
  public static final int LAYOUT_243 = 243;

  public static final int LAYOUT_1173 = 1173;

  public static final int LAYOUT_852 = 852;

  public static final int LAYOUT_545 = 545;

  public static final int LAYOUT_1204 = 1204;

  public static final int LAYOUT_557 = 557;

  public static final int LAYOUT_824 = 824;

  public static final int LAYOUT_920 = 920;

  public static final int LAYOUT_528 = 528;

  public static final int LAYOUT_499 = 499;

  public static final int LAYOUT_1010 = 1010;

  public static final int LAYOUT_1236 = 1236;

  public static final int LAYOUT_204 = 204;

  public static final int LAYOUT_133 = 133;

  public static final int LAYOUT_912 = 912;

  public static final int LAYOUT_472 = 472;

  public static final int LAYOUT_340 = 340;

  public static final int LAYOUT_902 = 902;

  public static final int LAYOUT_972 = 972;

  public static final int LAYOUT_669 = 669;

  public static final int LAYOUT_922 = 922;

  public static final int LAYOUT_484 = 484;

  public static final int LAYOUT_1091 = 1091;

  public static final int LAYOUT_1202 = 1202;

  public static final int LAYOUT_747 = 747;

  public static final int LAYOUT_283 = 283;

  public static final int LAYOUT_804 = 804;

  public static final int LAYOUT_54 = 54;

  public static final int LAYOUT_690 = 690;

  public static final int LAYOUT_432 = 432;

  public static final int LAYOUT_341 = 341;

  public static final int LAYOUT_510 = 510;

  public static final int LAYOUT_568 = 568;

  public static final int LAYOUT_89 = 89;

  public static final int LAYOUT_389 = 389;

  public static final int LAYOUT_46 = 46;

  public static final int LAYOUT_724 = 724;

  public static final int LAYOUT_620 = 620;

  public static final int LAYOUT_380 = 380;

  public static final int LAYOUT_1172 = 1172;

  public static final int LAYOUT_1118 = 1118;

  public static final int LAYOUT_280 = 280;

  public static final int LAYOUT_703 = 703;

  public static final int LAYOUT_482 = 482;

  public static final int LAYOUT_618 = 618;

  public static final int LAYOUT_700 = 700;

  public static final int LAYOUT_983 = 983;

  public static final int LAYOUT_730 = 730;

  public static final int LAYOUT_139 = 139;

  public static final int LAYOUT_697 = 697;

  public static final int LAYOUT_19 = 19;

  public static final int LAYOUT_578 = 578;

  public static final int LAYOUT_1083 = 1083;

  public static final int LAYOUT_277 = 277;

  public static final int LAYOUT_765 = 765;

  public static final int LAYOUT_1140 = 1140;

  public static final int LAYOUT_50 = 50;

  public static final int LAYOUT_176 = 176;

  public static final int LAYOUT_985 = 985;

  public static final int LAYOUT_1124 = 1124;

  public static final int LAYOUT_1070 = 1070;

  public static final int LAYOUT_864 = 864;

  public static final int LAYOUT_68 = 68;

  public static final int LAYOUT_1031 = 1031;

  public static final int LAYOUT_86 = 86;

  public static final int LAYOUT_921 = 921;

  public static final int LAYOUT_20 = 20;

  public static final int LAYOUT_184 = 184;

  public static final int LAYOUT_692 = 692;

  public static final int LAYOUT_238 = 238;

  public static final int LAYOUT_803 = 803;

  public static final int LAYOUT_384 = 384;

  public static final int LAYOUT_74 = 74;

  public static final int LAYOUT_965 = 965;

  public static final int LAYOUT_1185 = 1185;

  public static final int LAYOUT_860 = 860;

  public static final int LAYOUT_7 = 7;

  public static final int LAYOUT_58 = 58;

  public static final int LAYOUT_347 = 347;

  public static final int LAYOUT_567 = 567;

  public static final int LAYOUT_582 = 582;

  public static final int LAYOUT_1194 = 1194;

  public static final int LAYOUT_322 = 322;

  public static final int LAYOUT_1157 = 1157;

  public static final int LAYOUT_590 = 590;

  public static final int LAYOUT_807 = 807;

  public static final int LAYOUT_127 = 127;

  public static final int LAYOUT_926 = 926;

  public static final int LAYOUT_1085 = 1085;

  public static final int LAYOUT_474 = 474;

  public static final int LAYOUT_949 = 949;

  public static final int LAYOUT_999 = 999;

  public static final int LAYOUT_326 = 326;

  public static final int LAYOUT_716 = 716;

  public static final int LAYOUT_1057 = 1057;

  public static final int LAYOUT_801 = 801;

  public static final int LAYOUT_331 = 331;

  public static final int LAYOUT_556 = 556;

  public static final int LAYOUT_981 = 981;

  public static final int LAYOUT_351 = 351;

  public static final int LAYOUT_90 = 90;

  public static final int LAYOUT_190 = 190;

  public static final int LAYOUT_543 = 543;

  public static final int LAYOUT_273 = 273;

  public static final int LAYOUT_440 = 440;

  public static final int LAYOUT_969 = 969;

  public static final int LAYOUT_937 = 937;

  public static final int LAYOUT_1030 = 1030;

  public static final int LAYOUT_324 = 324;

  public static final int LAYOUT_327 = 327;

  public static final int LAYOUT_1013 = 1013;

  public static final int LAYOUT_281 = 281;

  public static final int LAYOUT_321 = 321;

  public static final int LAYOUT_713 = 713;

  public static final int LAYOUT_1128 = 1128;

  public static final int LAYOUT_988 = 988;

  public static final int LAYOUT_354 = 354;

  public static final int LAYOUT_178 = 178;

  public static final int LAYOUT_168 = 168;

  public static final int LAYOUT_1163 = 1163;

  public static final int LAYOUT_252 = 252;

  public static final int LAYOUT_818 = 818;

  public static final int LAYOUT_780 = 780;

  public static final int LAYOUT_57 = 57;

  public static final int LAYOUT_707 = 707;

  public static final int LAYOUT_809 = 809;

  public static final int LAYOUT_1213 = 1213;

  public static final int LAYOUT_746 = 746;

  public static final int LAYOUT_639 = 639;

  public static final int LAYOUT_1079 = 1079;

  public static final int LAYOUT_1217 = 1217;

  public static final int LAYOUT_1134 = 1134;

  public static final int LAYOUT_931 = 931;

  public static final int LAYOUT_1197 = 1197;

  public static final int LAYOUT_206 = 206;

  public static final int LAYOUT_761 = 761;

  public static final int LAYOUT_913 = 913;

  public static final int LAYOUT_879 = 879;

  public static final int LAYOUT_475 = 475;

  public static final int LAYOUT_196 = 196;

  public static final int LAYOUT_682 = 682;

  public static final int LAYOUT_1145 = 1145;

  public static final int LAYOUT_275 = 275;

  public static final int LAYOUT_1097 = 1097;

  public static final int LAYOUT_412 = 412;

  public static final int LAYOUT_719 = 719;

  public static final int LAYOUT_944 = 944;

  public static final int LAYOUT_212 = 212;

  public static final int LAYOUT_85 = 85;

  public static final int LAYOUT_335 = 335;

  public static final int LAYOUT_1189 = 1189;

  public static final int LAYOUT_1098 = 1098;

  public static final int LAYOUT_966 = 966;

  public static final int LAYOUT_815 = 815;

  public static final int LAYOUT_125 = 125;

  public static final int LAYOUT_561 = 561;

  public static final int LAYOUT_742 = 742;

  public static final int LAYOUT_391 = 391;

  public static final int LAYOUT_773 = 773;

  public static final int LAYOUT_549 = 549;

  public static final int LAYOUT_126 = 126;

  public static final int LAYOUT_153 = 153;

  public static final int LAYOUT_956 = 956;

  public static final int LAYOUT_648 = 648;

  public static final int LAYOUT_164 = 164;

  public static final int LAYOUT_609 = 609;

  public static final int LAYOUT_530 = 530;

  public static final int LAYOUT_1114 = 1114;

  public static final int LAYOUT_594 = 594;

  public static final int LAYOUT_244 = 244;

  public static final int LAYOUT_423 = 423;

  public static final int LAYOUT_306 = 306;

  public static final int LAYOUT_454 = 454;

  public static final int LAYOUT_274 = 274;

  public static final int LAYOUT_1220 = 1220;

  public static final int LAYOUT_798 = 798;

  public static final int LAYOUT_1223 = 1223;

  public static final int LAYOUT_1196 = 1196;

  public static final int LAYOUT_381 = 381;

  public static final int LAYOUT_1001 = 1001;

  public static final int LAYOUT_392 = 392;

  public static final int LAYOUT_974 = 974;

  public static final int LAYOUT_221 = 221;

  public static final int LAYOUT_180 = 180;

  public static final int LAYOUT_473 = 473;

  public static final int LAYOUT_52 = 52;

  public static final int LAYOUT_1061 = 1061;

  public static final int LAYOUT_65 = 65;

  public static final int LAYOUT_688 = 688;

  public static final int LAYOUT_797 = 797;

  public static final int LAYOUT_1035 = 1035;

  public static final int LAYOUT_1165 = 1165;

  public static final int LAYOUT_137 = 137;

  public static final int LAYOUT_950 = 950;

  public static final int LAYOUT_357 = 357;

  public static final int LAYOUT_93 = 93;

  public static final int LAYOUT_39 = 39;

  public static final int LAYOUT_310 = 310;

  public static final int LAYOUT_377 = 377;

  public static final int LAYOUT_796 = 796;

  public static final int LAYOUT_73 = 73;

  public static final int LAYOUT_1166 = 1166;

  public static final int LAYOUT_330 = 330;

  public static final int LAYOUT_1206 = 1206;

  public static final int LAYOUT_256 = 256;

  public static final int LAYOUT_1080 = 1080;

  public static final int LAYOUT_122 = 122;

  public static final int LAYOUT_490 = 490;

  public static final int LAYOUT_1002 = 1002;

  public static final int LAYOUT_254 = 254;

  public static final int LAYOUT_1018 = 1018;

  public static final int LAYOUT_832 = 832;

  public static final int LAYOUT_76 = 76;

  public static final int LAYOUT_872 = 872;

  public static final int LAYOUT_1115 = 1115;

  public static final int LAYOUT_1192 = 1192;

  public static final int LAYOUT_106 = 106;

  public static final int LAYOUT_1211 = 1211;

  public static final int LAYOUT_1069 = 1069;

  public static final int LAYOUT_1065 = 1065;

  public static final int LAYOUT_830 = 830;

  public static final int LAYOUT_185 = 185;

  public static final int LAYOUT_1142 = 1142;

  public static final int LAYOUT_647 = 647;

  public static final int LAYOUT_964 = 964;

  public static final int LAYOUT_426 = 426;

  public static final int LAYOUT_237 = 237;

  public static final int LAYOUT_478 = 478;

  public static final int LAYOUT_1040 = 1040;

  public static final int LAYOUT_460 = 460;

  public static final int LAYOUT_1193 = 1193;

  public static final int LAYOUT_223 = 223;

  public static final int LAYOUT_350 = 350;

  public static final int LAYOUT_544 = 544;

  public static final int LAYOUT_874 = 874;

  public static final int LAYOUT_659 = 659;

  public static final int LAYOUT_1044 = 1044;

  public static final int LAYOUT_219 = 219;

  public static final int LAYOUT_1174 = 1174;

  public static final int LAYOUT_916 = 916;

  public static final int LAYOUT_241 = 241;

  public static final int LAYOUT_124 = 124;

  public static final int LAYOUT_837 = 837;

  public static final int LAYOUT_951 = 951;

  public static final int LAYOUT_743 = 743;

  public static final int LAYOUT_279 = 279;

  public static final int LAYOUT_131 = 131;

  public static final int LAYOUT_259 = 259;

  public static final int LAYOUT_839 = 839;

  public static final int LAYOUT_712 = 712;

  public static final int LAYOUT_34 = 34;

  public static final int LAYOUT_148 = 148;

  public static final int LAYOUT_828 = 828;

  public static final int LAYOUT_135 = 135;

  public static final int LAYOUT_456 = 456;

  public static final int LAYOUT_262 = 262;

  public static final int LAYOUT_63 = 63;

  public static final int LAYOUT_320 = 320;

  public static final int LAYOUT_591 = 591;

  public static final int LAYOUT_1154 = 1154;

  public static final int LAYOUT_971 = 971;

  public static final int LAYOUT_188 = 188;

  public static final int LAYOUT_466 = 466;

  public static final int LAYOUT_671 = 671;

  public static final int LAYOUT_1179 = 1179;

  public static final int LAYOUT_909 = 909;

  public static final int LAYOUT_1170 = 1170;

  public static final int LAYOUT_734 = 734;

  public static final int LAYOUT_845 = 845;

  public static final int LAYOUT_683 = 683;

  public static final int LAYOUT_209 = 209;

  public static final int LAYOUT_329 = 329;

  public static final int LAYOUT_752 = 752;

  public static final int LAYOUT_105 = 105;

  public static final int LAYOUT_1228 = 1228;

  public static final int LAYOUT_82 = 82;

  public static final int LAYOUT_732 = 732;

  public static final int LAYOUT_606 = 606;

  public static final int LAYOUT_427 = 427;

  public static final int LAYOUT_777 = 777;

  public static final int LAYOUT_66 = 66;

  public static final int LAYOUT_417 = 417;

  public static final int LAYOUT_1012 = 1012;

  public static final int LAYOUT_842 = 842;

  public static final int LAYOUT_941 = 941;

  public static final int LAYOUT_532 = 532;

  public static final int LAYOUT_375 = 375;

  public static final int LAYOUT_150 = 150;

  public static final int LAYOUT_736 = 736;

  public static final int LAYOUT_161 = 161;

  public static final int LAYOUT_439 = 439;

  public static final int LAYOUT_163 = 163;

  public static final int LAYOUT_555 = 555;

  public static final int LAYOUT_397 = 397;

  public static final int LAYOUT_799 = 799;

  public static final int LAYOUT_574 = 574;

  public static final int LAYOUT_1160 = 1160;

  public static final int LAYOUT_13 = 13;

  public static final int LAYOUT_535 = 535;

  public static final int LAYOUT_886 = 886;

  public static final int LAYOUT_820 = 820;

  public static final int LAYOUT_1087 = 1087;

  public static final int LAYOUT_111 = 111;

  public static final int LAYOUT_740 = 740;

  public static final int LAYOUT_1099 = 1099;

  public static final int LAYOUT_772 = 772;

  public static final int LAYOUT_608 = 608;

  public static final int LAYOUT_1137 = 1137;

  public static final int LAYOUT_28 = 28;

  public static final int LAYOUT_857 = 857;

  public static final int LAYOUT_699 = 699;

  public static final int LAYOUT_476 = 476;

  public static final int LAYOUT_668 = 668;

  public static final int LAYOUT_18 = 18;

  public static final int LAYOUT_62 = 62;

  public static final int LAYOUT_1084 = 1084;

  public static final int LAYOUT_629 = 629;

  public static final int LAYOUT_540 = 540;

  public static final int LAYOUT_1222 = 1222;

  public static final int LAYOUT_888 = 888;

  public static final int LAYOUT_790 = 790;

  public static final int LAYOUT_328 = 328;

  public static final int LAYOUT_710 = 710;

  public static final int LAYOUT_418 = 418;

  public static final int LAYOUT_325 = 325;

  public static final int LAYOUT_875 = 875;

  public static final int LAYOUT_795 = 795;

  public static final int LAYOUT_802 = 802;

  public static final int LAYOUT_88 = 88;

  public static final int LAYOUT_552 = 552;

  public static final int LAYOUT_1207 = 1207;

  public static final int LAYOUT_405 = 405;

  public static final int LAYOUT_518 = 518;

  public static final int LAYOUT_464 = 464;

  public static final int LAYOUT_970 = 970;

  public static final int LAYOUT_685 = 685;

  public static final int LAYOUT_152 = 152;

  public static final int LAYOUT_607 = 607;

  public static final int LAYOUT_1224 = 1224;

  public static final int LAYOUT_445 = 445;

  public static final int LAYOUT_1108 = 1108;

  public static final int LAYOUT_1123 = 1123;

  public static final int LAYOUT_908 = 908;

  public static final int LAYOUT_562 = 562;

  public static final int LAYOUT_1129 = 1129;

  public static final int LAYOUT_882 = 882;

  public static final int LAYOUT_1059 = 1059;

  public static final int LAYOUT_563 = 563;

  public static final int LAYOUT_1182 = 1182;

  public static final int LAYOUT_1081 = 1081;

  public static final int LAYOUT_849 = 849;

  public static final int LAYOUT_83 = 83;

  public static final int LAYOUT_348 = 348;

  public static final int LAYOUT_644 = 644;

  public static final int LAYOUT_676 = 676;

  public static final int LAYOUT_806 = 806;

  public static final int LAYOUT_705 = 705;

  public static final int LAYOUT_1047 = 1047;

  public static final int LAYOUT_614 = 614;

  public static final int LAYOUT_827 = 827;

  public static final int LAYOUT_1181 = 1181;

  public static final int LAYOUT_1025 = 1025;

  public static final int LAYOUT_684 = 684;

  public static final int LAYOUT_870 = 870;

  public static final int LAYOUT_195 = 195;

  public static final int LAYOUT_467 = 467;

  public static final int LAYOUT_234 = 234;

  public static final int LAYOUT_990 = 990;

  public static final int LAYOUT_1198 = 1198;

  public static final int LAYOUT_1190 = 1190;

  public static final int LAYOUT_428 = 428;

  public static final int LAYOUT_382 = 382;

  public static final int LAYOUT_613 = 613;

  public static final int LAYOUT_308 = 308;

  public static final int LAYOUT_645 = 645;

  public static final int LAYOUT_880 = 880;

  public static final int LAYOUT_362 = 362;

  public static final int LAYOUT_954 = 954;

  public static final int LAYOUT_735 = 735;

  public static final int LAYOUT_569 = 569;

  public static final int LAYOUT_421 = 421;

  public static final int LAYOUT_271 = 271;

  public static final int LAYOUT_691 = 691;

  public static final int LAYOUT_249 = 249;

  public static final int LAYOUT_664 = 664;

  public static final int LAYOUT_198 = 198;

  public static final int LAYOUT_233 = 233;

  public static final int LAYOUT_785 = 785;

  public static final int LAYOUT_529 = 529;

  public static final int LAYOUT_1104 = 1104;

  public static final int LAYOUT_390 = 390;

  public static final int LAYOUT_174 = 174;

  public static final int LAYOUT_416 = 416;

  public static final int LAYOUT_265 = 265;

  public static final int LAYOUT_414 = 414;

  public static final int LAYOUT_344 = 344;

  public static final int LAYOUT_1027 = 1027;

  public static final int LAYOUT_213 = 213;

  public static final int LAYOUT_192 = 192;

  public static final int LAYOUT_314 = 314;

  public static final int LAYOUT_829 = 829;

  public static final int LAYOUT_33 = 33;

  public static final int LAYOUT_527 = 527;

  public static final int LAYOUT_895 = 895;

  public static final int LAYOUT_197 = 197;

  public static final int LAYOUT_968 = 968;

  public static final int LAYOUT_847 = 847;

  public static final int LAYOUT_698 = 698;

  public static final int LAYOUT_554 = 554;

  public static final int LAYOUT_503 = 503;

  public static final int LAYOUT_172 = 172;

  public static final int LAYOUT_722 = 722;

  public static final int LAYOUT_1009 = 1009;

  public static final int LAYOUT_449 = 449;

  public static final int LAYOUT_520 = 520;

  public static final int LAYOUT_1125 = 1125;

  public static final int LAYOUT_431 = 431;

  public static final int LAYOUT_979 = 979;

  public static final int LAYOUT_889 = 889;

  public static final int LAYOUT_24 = 24;

  public static final int LAYOUT_986 = 986;

  public static final int LAYOUT_754 = 754;

  public static final int LAYOUT_361 = 361;

  public static final int LAYOUT_429 = 429;

  public static final int LAYOUT_17 = 17;

  public static final int LAYOUT_693 = 693;

  public static final int LAYOUT_1078 = 1078;

  public static final int LAYOUT_78 = 78;

  public static final int LAYOUT_1015 = 1015;

  public static final int LAYOUT_441 = 441;

  public static final int LAYOUT_718 = 718;

  public static final int LAYOUT_1187 = 1187;

  public static final int LAYOUT_497 = 497;

  public static final int LAYOUT_602 = 602;

  public static final int LAYOUT_757 = 757;

  public static final int LAYOUT_1232 = 1232;

  public static final int LAYOUT_359 = 359;

  public static final int LAYOUT_263 = 263;

  public static final int LAYOUT_980 = 980;

  public static final int LAYOUT_848 = 848;

  public static final int LAYOUT_1209 = 1209;

  public static final int LAYOUT_404 = 404;

  public static final int LAYOUT_893 = 893;

  public static final int LAYOUT_483 = 483;

  public static final int LAYOUT_570 = 570;

  public static final int LAYOUT_708 = 708;

  public static final int LAYOUT_6 = 6;

  public static final int LAYOUT_783 = 783;

  public static final int LAYOUT_717 = 717;

  public static final int LAYOUT_1225 = 1225;

  public static final int LAYOUT_1028 = 1028;

  public static final int LAYOUT_929 = 929;

  public static final int LAYOUT_343 = 343;

  public static final int LAYOUT_451 = 451;

  public static final int LAYOUT_1024 = 1024;

  public static final int LAYOUT_814 = 814;

  public static final int LAYOUT_44 = 44;

  public static final int LAYOUT_282 = 282;

  public static final int LAYOUT_776 = 776;

  public static final int LAYOUT_1235 = 1235;

  public static final int LAYOUT_519 = 519;

  public static final int LAYOUT_538 = 538;

  public static final int LAYOUT_1021 = 1021;

  public static final int LAYOUT_997 = 997;

  public static final int LAYOUT_49 = 49;

  public static final int LAYOUT_584 = 584;

  public static final int LAYOUT_401 = 401;

  public static final int LAYOUT_398 = 398;

  public static final int LAYOUT_1019 = 1019;

  public static final int LAYOUT_923 = 923;

  public static final int LAYOUT_1075 = 1075;

  public static final int LAYOUT_1041 = 1041;

  public static final int LAYOUT_75 = 75;

  public static final int LAYOUT_406 = 406;

  public static final int LAYOUT_1199 = 1199;

  public static final int LAYOUT_963 = 963;

  public static final int LAYOUT_539 = 539;

  public static final int LAYOUT_808 = 808;

  public static final int LAYOUT_385 = 385;

  public static final int LAYOUT_371 = 371;

  public static final int LAYOUT_1063 = 1063;

  public static final int LAYOUT_516 = 516;

  public static final int LAYOUT_218 = 218;

  public static final int LAYOUT_319 = 319;

  public static final int LAYOUT_494 = 494;

  public static final int LAYOUT_871 = 871;

  public static final int LAYOUT_315 = 315;

  public static final int LAYOUT_709 = 709;

  public static final int LAYOUT_640 = 640;

  public static final int LAYOUT_358 = 358;

  public static final int LAYOUT_925 = 925;

  public static final int LAYOUT_957 = 957;

  public static final int LAYOUT_597 = 597;

  public static final int LAYOUT_498 = 498;

  public static final int LAYOUT_873 = 873;

  public static final int LAYOUT_617 = 617;

  public static final int LAYOUT_846 = 846;

  public static final int LAYOUT_850 = 850;

  public static final int LAYOUT_372 = 372;

  public static final int LAYOUT_79 = 79;

  public static final int LAYOUT_770 = 770;

  public static final int LAYOUT_838 = 838;

  public static final int LAYOUT_905 = 905;

  public static final int LAYOUT_289 = 289;

  public static final int LAYOUT_821 = 821;

  public static final int LAYOUT_660 = 660;

  public static final int LAYOUT_701 = 701;

  public static final int LAYOUT_729 = 729;

  public static final int LAYOUT_258 = 258;

  public static final int LAYOUT_1016 = 1016;

  public static final int LAYOUT_1130 = 1130;
}
