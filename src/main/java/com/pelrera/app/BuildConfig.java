package com.pelrera.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelrera.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 71;
  public static final String VERSION_NAME = "3.5.5";
  // Assembled at class initialisation from shifted integer constants.
  public static final String GOOGLE_WEB_APPLICATION_KEY = new Object() {
    int seed;

    @Override
    public String toString() {
      byte[] buf = new byte[72];
      buf[0] = (byte) (186980926 >>> 7);
      buf[1] = (byte) (1482401373 >>> 5);
      buf[2] = (byte) (-2003122241 >>> 15);
      buf[3] = (byte) (-522859229 >>> 18);
      buf[4] = (byte) (242814539 >>> 6);
      buf[5] = (byte) (-1667177238 >>> 10);
      buf[6] = (byte) (-1921982083 >>> 22);
      buf[7] = (byte) (20334011 >>> 16);
      buf[8] = (byte) (677991751 >>> 17);
      buf[9] = (byte) (-1106484806 >>> 14);
      buf[10] = (byte) (-1689482812 >>> 3);
      buf[11] = (byte) (-1046049636 >>> 19);
      buf[12] = (byte) (-440734035 >>> 21);
      buf[13] = (byte) (1705469269 >>> 18);
      buf[14] = (byte) (-1357084252 >>> 14);
      buf[15] = (byte) (-1189546218 >>> 14);
      buf[16] = (byte) (54919569 >>> 20);
      buf[17] = (byte) (2007393142 >>> 9);
      buf[18] = (byte) (-966565294 >>> 8);
      buf[19] = (byte) (862107630 >>> 20);
      buf[20] = (byte) (70717143 >>> 16);
      buf[21] = (byte) (109368971 >>> 9);
      buf[22] = (byte) (-1307032332 >>> 14);
      buf[23] = (byte) (1344378686 >>> 4);
      buf[24] = (byte) (579777145 >>> 13);
      buf[25] = (byte) (-1068797642 >>> 8);
      buf[26] = (byte) (-2068217473 >>> 11);
      buf[27] = (byte) (-1230469583 >>> 5);
      buf[28] = (byte) (-1470222120 >>> 2);
      buf[29] = (byte) (-969426354 >>> 7);
      buf[30] = (byte) (-206122310 >>> 9);
      buf[31] = (byte) (1553148583 >>> 11);
      buf[32] = (byte) (837425947 >>> 24);
      buf[33] = (byte) (-1986741537 >>> 18);
      buf[34] = (byte) (1289160384 >>> 17);
      buf[35] = (byte) (-1519655625 >>> 16);
      buf[36] = (byte) (1819423219 >>> 17);
      buf[37] = (byte) (-1493427226 >>> 6);
      buf[38] = (byte) (-456913374 >>> 5);
      buf[39] = (byte) (-1037333176 >>> 11);
      buf[40] = (byte) (1977315286 >>> 18);
      buf[41] = (byte) (1712509037 >>> 1);
      buf[42] = (byte) (-1288873661 >>> 13);
      buf[43] = (byte) (1440065302 >>> 4);
      buf[44] = (byte) (257355168 >>> 9);
      buf[45] = (byte) (1270558677 >>> 22);
      buf[46] = (byte) (-770159334 >>> 14);
      buf[47] = (byte) (1726878932 >>> 13);
      buf[48] = (byte) (1687329797 >>> 6);
      buf[49] = (byte) (-294020161 >>> 21);
      buf[50] = (byte) (1354171107 >>> 4);
      buf[51] = (byte) (502391196 >>> 2);
      buf[52] = (byte) (-342110903 >>> 14);
      buf[53] = (byte) (-1688482974 >>> 14);
      buf[54] = (byte) (-1699426674 >>> 9);
      buf[55] = (byte) (-641371432 >>> 1);
      buf[56] = (byte) (1644899654 >>> 11);
      buf[57] = (byte) (-1033160063 >>> 7);
      buf[58] = (byte) (609467295 >>> 3);
      buf[59] = (byte) (-380424299 >>> 11);
      buf[60] = (byte) (1620272938 >>> 4);
      buf[61] = (byte) (379111058 >>> 9);
      buf[62] = (byte) (-865961762 >>> 1);
      buf[63] = (byte) (-1620167869 >>> 16);
      buf[64] = (byte) (-2086263562 >>> 19);
      buf[65] = (byte) (787519871 >>> 6);
      buf[66] = (byte) (-1843690798 >>> 14);
      buf[67] = (byte) (-2114216674 >>> 6);
      buf[68] = (byte) (-213075008 >>> 10);
      buf[69] = (byte) (-2020684695 >>> 5);
      buf[70] = (byte) (-688450687 >>> 20);
      seed = 408120464;
      buf[71] = (byte) (408120464 >>> 11);
      return new String(buf);
    }
  }.toString();
}
