/*
 * Shared constants: a refresh interval, the location service id and action strings, Firebase event
 * name prefixes, the name of the active ad publisher, and ad unit identifiers for each publisher.
 * Callers build full event names by adding a suffix to a prefix. DataToServer, for example, adds
 * MainActivity.versionNameR to the send prefixes.
 */
package ar.com.welratia.taxicontrol;

public class Constants {

    /**
     * Sixty thousand milliseconds, which is one minute.
     */
    static final int REFRESH_INTERVAL_MS = 60000;

    /**
     * Id and action strings used together to start or stop the location service.
     */
    static final int LOCATION_SERVICE_ID = 175;
    static final String ACTION_STOP_LOCATION_SERVICE = "stopLocationService";
    static final String ACTION_START_LOCATION_SERVICE = "startLocationService";

    /**
     * These prefixes end in an underscore because a suffix is appended before logging.
     */
    static final String EVENT_CERRARAPP = "cerrarApp_";
    static final String EVENT_ABRIRAPP = "abrirApp_";
    static final String EVENT_INTERNETOK = "internetOk_";
    static final String EVENT_INICIODEVIAJE = "inicioViaje_";
    static final String EVENT_FINDEVIAJE = "finViaje_";
    static final String EVENT_SENDTOSERVEROK = "sendOK_";
    static final String EVENT_SENDTOSERVERFAIL = "sendFail_";
    static final String EVENT_ERRORENVIOGEOLOC = "errorEnvioGeoLoc_";

    //Eventos AdMob
    static final String EVENT_ADMOB_BANNER_COLAPSABLE = "colapsable_";
    /**
     * Banner and interstitial outcomes each get their own event, so they can be counted apart.
     */
    static final String EVENT_ADMOB_BANNER_FAIL = "bannerFail_";
    static final String EVENT_ADMOB_BANNER_OK = "bannerOk_";
    static final String EVENT_ADMOB_INTERSTITIAL_CLOSE = "intersticialClose_";
    static final String EVENT_ADMOB_INTERSTITIAL_FAIL = "intersticialFail_";
    static final String EVENT_ADMOB_INTERSTITIAL_NOREADY = "intersticialNoReady_";
    static final String EVENT_ADMOB_INTERSTITIAL_OK = "intersticialOk_";
    static final String EVENT_ADMOB_INTERSTITIAL_SHOW = "intersticialShow_";
    static final String EVENT_ADMOB_INTERSTITIAL_SHOWFAIL = "intersticialShowFail_";
    static final String EVENT_ADMOB_INTERSTITIAL_SOL = "intersticialSolic_";
    static final String EVENT_ADMOB_NATIVE_FAIL = "native_AdMob_Fail_";
    static final String EVENT_ADMOB_NATIVE_OK = "native_AdMob_Ok_";
    static final String EVENT_ADMOB_NATIVE_SOL = "native_AdMob_Sol_";

    //Eventos AdPlus
    static final String EVENT_ADPLUS_BANNER_FAIL = "banner_AdPlus_Fail";
    /**
     * Unlike the AdMob prefixes, these AdPlus names have no trailing underscore.
     */
    static final String EVENT_ADPLUS_BANNER_OK = "banner_AdPlus_Ok";
    static final String EVENT_ADPLUS_INTERSTITIAL_FAIL = "inter_AdPlus_Fail";
    static final String EVENT_ADPLUS_INTERSTITIAL_OK = "inter_AdPlus_Ok";
    static final String EVENT_ADPLUS_INTERSTITIAL_SOL = "inter_AdPlus_Sol";
    static final String EVENT_ADPLUS_NATIVE_FAIL = "native_AdPlus_Fail";
    static final String EVENT_ADPLUS_NATIVE_OK = "native_AdPlus_Ok";
    static final String EVENT_ADPLUS_NATIVE_SOL = "native_AdPlus_Sol";

    //Eventos InMobi
    static final String EVENT_INMOBI_BANNER_FAIL = "banner_InMobi_Fail";
    /**
     * The InMobi names follow the same pattern as AdPlus, also with no trailing underscore.
     */
    static final String EVENT_INMOBI_BANNER_OK = "banner_InMobi_Ok";
    static final String EVENT_INMOBI_INTERSTITIAL_FAIL = "inter_InMobi_Fail";
    static final String EVENT_INMOBI_INTERSTITIAL_OK = "inter_InMobi_Ok";
    static final String EVENT_INMOBI_INTERSTITIAL_SOL = "inter_InMobi_Sol";
    static final String EVENT_INMOBI_NATIVE_FAIL = "native_InMobi_Fail";
    static final String EVENT_INMOBI_NATIVE_OK = "native_InMobi_Ok";
    static final String EVENT_INMOBI_NATIVE_SOL = "native_InMobi_Sol";


    /**
     * Selects which publisher's identifiers and events apply; the comment lists the accepted
     * names.
     */
    static final String NOMBRE_PUBLICADOR = "AdMob"; //AdPlus, AdMob, InMobi

    //Reportes
    static final String ID_BANNER_ADMOB = "ADMOB_BANNER_UNIT_ID";
    /**
     * Separate identifier for the interstitial shown on the reports screen.
     */
    static final String ID_INTERSTICIAL_REPORTES_ADMOB = "ADMOB_INTERSTITIAL_REPORTS_UNIT_ID";
    static final String ID_NATIVO_ADMOB = "ADMOB_NATIVE_UNIT_ID";

    static final String ID_MEDIATION_BANNER_ADMOB = "ADMOB_MEDIATION_BANNER_UNIT_ID";
    static final String ID_MEDIATION_INTERSTICIAL_ADMOB = "ADMOB_MEDIATION_INTERSTITIAL_UNIT_ID";
    static final String ID_MEDIATION_NATIVO_ADMOB = "ADMOB_MEDIATION_NATIVE_UNIT_ID";

    /**
     * Separate identifier for the interstitial tied to the reset action.
     */
    static final String ID_INTERSTICIAL_PUESTA_A_0_ADMOB = "ADMOB_INTERSTITIAL_RESET_UNIT_ID";

    static final String ID_BANNER_INMOBI = "INMOBI_BANNER_PLACEMENT_ID";
    static final String ID_INTERSTICIAL_INMOBI = "INMOBI_INTERSTITIAL_PLACEMENT_ID";
    static final String ID_NATIVO_INMOBI = "INMOBI_NATIVE_PLACEMENT_ID";

    static final String ID_BANNER_ADPLUS = "ADPLUS_BANNER_UNIT_ID";
    /**
     * The AdPlus reports interstitial and the AdPlus reset interstitial hold the same string.
     */
    static final String ID_INTERSTICIAL_REPORTES_ADPLUS = "ADPLUS_INTERSTITIAL_UNIT_ID";
    static final String ID_NATIVO_ADPLUS = "ADPLUS_NATIVE_UNIT_ID";
    static final String ID_INTERSTICIAL_PUESTA_A_0_ADPLUS = "ADPLUS_INTERSTITIAL_UNIT_ID";

    //AdMob Test
    static final String ID_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";  //ID de Prueba
    static final String ID_INTERSTICIAL_REPORTES_TEST = "ca-app-pub-3940256099942544/1033173712";  //ID de Prueba
    static final String ID_NATIVO_TEST = "ca-app-pub-3940256099942544/2247696110";  //ID de Prueba
    /**
     * Same test unit as the reports interstitial, so both test slots request one unit.
     */
    static final String ID_INTERSTICIAL_PUESTA_A_0_TEST = "ca-app-pub-3940256099942544/1033173712";  //ID de Prueba

}
