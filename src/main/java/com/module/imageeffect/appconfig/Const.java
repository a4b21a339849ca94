package com.module.imageeffect.appconfig;

import com.module.imageeffect.service.ArtSignalType;

/**
 * The effect service's addresses and the values every request carries.
 * All hosts come from one setting, the system property "imageeffect.url"
 * (default http://127.0.0.1:8091, this machine).
 */
public class Const {
    public static String url = System.getProperty("imageeffect.url", "http://127.0.0.1:8091");
    public static String DEWATERMARK_URL = url + "/api/v4/sub/ae-task/inpaint";
    public static String DEWATERMARK_TASKIDURL = url + "/api/v4/sub/ae-task/result";

    /** Request values of the art signature styles, in ArtSignalType order. */
    public static final String[] SIGN_TYPE = new String[ArtSignalType.values().length];

    static {
        for (ArtSignalType type : ArtSignalType.values()) {
            SIGN_TYPE[type.ordinal()] = type.name().toLowerCase();
        }
    }

    public static String userId = "";
    public static String userToken = "";
    public static String userName = "";

    public static String backstageUrl = "";
    public static String productId = "";
    public static String projectVersion = "";
    public static String projectCredits = "";
    public static String projectChannel = "";

    public static void setBackstageUrl(String value) { backstageUrl = value; }

    public static void setProductId(String value) { productId = value; }

    public static void setProjectVersion(String value) { projectVersion = value; }

    public static void setProjectCredits(String value) { projectCredits = value; }

    public static void setProjectChannel(String value) { projectChannel = value; }
}
