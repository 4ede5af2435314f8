/*
 * Holds the integer IDs of the app's packaged resources as static fields, with one nested holder
 * class for each resource kind: colors, dimensions, drawables, view IDs, layouts, menus, mipmaps,
 * a navigation graph, strings and a style. Nothing here is computed or checked, and every value is
 * a literal. A caller reads a field such as AppResourceIds.layout.activity_main and passes the
 * number on to whatever resolves resources. The outer class and every holder have only static
 * members and private constructors, so no instance is ever created and no instance state exists.
 */
package ar.com.welratia.taxicontrol;

/**
 * Resource IDs grouped by resource type.
 */
public final class AppResourceIds {

    /**
     * The constructor is private and empty, so code outside this class cannot create an instance.
     * Because the class is also final, it cannot be subclassed to get a constructor another way.
     * The holders are reached only through the class name, for example
     * AppResourceIds.string.app_name.
     */
    private AppResourceIds() {
    }

    /**
     * Holds color resource IDs. Like every holder here, its fields are static but not final, so
     * they are not compile-time constants. javac does not inline them into callers, and they
     * cannot be used as case labels in a switch statement; callers have to compare them with
     * if/else instead. Any code that can see a field may also assign it, and that new value then
     * holds for every reader in the process.
     */
    public static final class color {
        /**
         * The field holds an identifier, not a color. Treating the int as a color value would skip
         * the lookup step and give an unrelated result.
         */
        public static int amarilloTaxiControl = 2131034139;
        public static int black = 2131034146;
        public static int colorBlanco = 2131034165;
        public static int colorDisplay = 2131034166;
        public static int colorDisplayAmarillo = 2131034167;
        public static int colorPrimary = 2131034168;
        public static int red_500 = 2131034892;
        public static int susBackground = 2131034899;
        public static int suscripcion = 2131034900;
        public static int videosYouTube = 2131034909;

        /**
         * The same private-constructor pattern as the outer class. Each holder needs its own,
         * because a nested class with no declared constructor gets a default one with the class's
         * own access, which would be public here.
         */
        private color() {
        }
    }

    /**
     * Holds dimension resource IDs. Each value is an identifier, not a size in pixels or dp, so
     * arithmetic on it, such as doubling a margin, yields a meaningless number. A size has to be
     * resolved from the ID first.
     */
    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        /**
         * config_textSize and otrasconfig_textSize share a suffix but are separate entries
         * (2131099746 and 2131100463). Changing which one a screen reads changes which resource it
         * gets, not a scale.
         */
        public static int config_alturaFilas = 2131099745;
        public static int config_textSize = 2131099746;
        public static int fab_margin = 2131099798;
        /**
         * The front_fila fields come in landscape and portrait pairs for rows 1 to 5, ten fields
         * in all. Each pair holds two distinct IDs; for row 1, landscape is 2131099802 and
         * portrait is 2131099803. Code that chooses by orientation must select the right field,
         * not adjust the number of the other one.
         */
        public static int front_fila1_landscape = 2131099802;
        public static int front_fila1_portrait = 2131099803;
        public static int front_fila2_landscape = 2131099804;
        public static int front_fila2_portrait = 2131099805;
        public static int front_fila3_landscape = 2131099806;
        public static int front_fila3_portrait = 2131099807;
        public static int front_fila4_landscape = 2131099808;
        public static int front_fila4_portrait = 2131099809;
        public static int front_fila5_landscape = 2131099810;
        public static int front_fila5_portrait = 2131099811;
        public static int layout_textview_leyenda = 2131099822;
        /**
         * margin_32dp and margin_8dp are two unrelated entries. Their values, 2131100211 and
         * 2131100212, only tell them apart and say nothing about the sizes behind them.
         */
        public static int margin_32dp = 2131100211;
        public static int margin_8dp = 2131100212;
        public static int otrasconfig_textSize = 2131100463;
        public static int otrasconfig_ticket = 2131100464;

        private dimen() {
        }
    }

    /**
     * Holds drawable resource IDs. Several images exist as a background and foreground pair, such
     * as ic_mail_background and ic_mail_foreground, and each half has its own ID. Code that draws
     * both layers must read both fields.
     */
    public static final class drawable {
        public static int add = 2131165304;
        public static int edit = 2131165342;
        public static int error = 2131165343;
        public static int ic_agregar_rojo = 2131165346;
        public static int ic_agregar_verde = 2131165347;
        public static int ic_edit = 2131165357;
        public static int ic_inform = 2131165358;
        public static int ic_key = 2131165359;
        public static int ic_launcher_background = 2131165361;
        /**
         * A field with this same name also exists in mipmap, with a different value: 2131165362
         * here and 2131623939 there. Static-importing the members of both holders and then using
         * the simple name is ambiguous and will not compile, so qualify it as
         * drawable.ic_launcher_foreground or mipmap.ic_launcher_foreground.
         */
        public static int ic_launcher_foreground = 2131165362;
        public static int ic_luna = 2131165363;
        public static int ic_mail_background = 2131165367;
        public static int ic_mail_foreground = 2131165368;
        public static int ic_play = 2131165373;
        /**
         * The printer icons come in three variants: disabled, enabled and preparandose. Each
         * variant is split into _background and _foreground, giving six fields in this holder.
         * mipmap has a plain entry and a _round entry for the same three variants, and each of
         * those has its own ID as well.
         */
        public static int ic_printerdisabled_background = 2131165374;
        public static int ic_printerdisabled_foreground = 2131165375;
        public static int ic_printerenabled_background = 2131165376;
        public static int ic_printerenabled_foreground = 2131165377;
        public static int ic_printerpreparandose_background = 2131165378;
        public static int ic_printerpreparandose_foreground = 2131165379;
        public static int ic_return = 2131165380;
        public static int ic_return_blue = 2131165381;
        public static int ic_save = 2131165382;
        public static int ic_sol = 2131165384;
        public static int ic_stop = 2131165385;
        public static int ic_textspeech_background = 2131165386;
        public static int ic_textspeech_foreground = 2131165387;
        public static int ic_whatsapp_foreground = 2131165388;
        /**
         * luna, luna48x48 and ic_luna are three distinct IDs, and so are sol, sol48x48 and ic_sol.
         * The names differ only by a prefix or suffix, so picking the wrong one still compiles and
         * the mistake only shows at runtime as a different image.
         */
        public static int luna = 2131165399;
        public static int luna48x48 = 2131165400;
        /**
         * play and stop are separate from ic_play and ic_stop above, each with its own value; for
         * example, play is 2131165475 and ic_play is 2131165373.
         */
        public static int play = 2131165475;
        public static int sol = 2131165476;
        public static int sol48x48 = 2131165477;
        public static int speech2 = 2131165478;
        public static int stop = 2131165479;
        public static int taxi = 2131165480;
        public static int tick = 2131165482;

        private drawable() {
        }
    }

    /**
     * Holds view IDs. Several names also occur in other holders with different values. For
     * example, menu_configuracion is 2131231126 here, 2131558400 in menu and 2131886391 in string.
     * Since all three are plain ints, an unqualified or misqualified reference compiles and fails
     * only when the lookup runs, so always write the holder name.
     */
    public static final class id {
        /**
         * Names here are ordered character by character, and the values rise in that same order.
         * That puts LinearLayout10 (2131230726) and LinearLayout11 (2131230727) between
         * LinearLayout1 (2131230725) and LinearLayout2 (2131230728). Uppercase names also sort
         * ahead of lowercase ones, which is why LinearLayout9 comes before adViewContainer.
         */
        public static int LinearLayout1 = 2131230725;
        public static int LinearLayout10 = 2131230726;
        public static int LinearLayout11 = 2131230727;
        public static int LinearLayout2 = 2131230728;
        public static int LinearLayout3 = 2131230729;
        public static int LinearLayout8 = 2131230730;
        public static int LinearLayout9 = 2131230731;
        /**
         * adViewContainer sorts ahead of the four ad_ fields because an uppercase V precedes the
         * underscore in character order. That is why its value, 2131230798, is the smallest of the
         * five. Each of these five is a separate ID.
         */
        public static int adViewContainer = 2131230798;
        public static int ad_app_icon = 2131230799;
        public static int ad_body = 2131230800;
        public static int ad_call_to_action = 2131230801;
        public static int ad_headline = 2131230802;
        public static int ayuda = 2131230824;
        /**
         * Three button prefixes are in use, bt, btn and btn_, and they are not interchangeable.
         * btnAceptar (2131230846) and btn_Aceptar (2131230855) are different IDs, and so are
         * btnCancelar (2131230847) and btn_Cancelar (2131230856). Using the wrong spelling
         * compiles but finds a different view, or none.
         */
        public static int btBorrar = 2131230842;
        public static int btFinalizar = 2131230843;
        public static int btHoraInicioTarifa = 2131230844;
        public static int btIniciar = 2131230845;
        public static int btnAceptar = 2131230846;
        public static int btnCancelar = 2131230847;
        public static int btnConfirmar = 2131230848;
        public static int btnDetallado = 2131230849;
        public static int btnDiario = 2131230850;
        public static int btnEditar = 2131230851;
        public static int btnHoraInicio = 2131230852;
        public static int btnMensual = 2131230853;
        public static int btnSelect = 2131230854;
        public static int btn_Aceptar = 2131230855;
        public static int btn_Cancelar = 2131230856;
        public static int btn_close = 2131230857;
        /**
         * The three subscription buttons btn_susAnual, btn_susMensual and btn_susSemestral have
         * text-view counterparts tv_susAnual, tv_susMensual and tv_susSemestral further down. All
         * six are separate IDs.
         */
        public static int btn_susAnual = 2131230858;
        public static int btn_susMensual = 2131230859;
        public static int btn_susSemestral = 2131230860;
        public static int calendarView = 2131230863;
        public static int cancel_btn = 2131230865;
        public static int checkBox = 2131230876;
        public static int checkBoxAdicionales = 2131230877;
        public static int checkBox_bt = 2131230878;
        public static int configBluetooth = 2131230890;
        public static int configTarifas = 2131230891;
        public static int constraintLayout = 2131230894;
        public static int contenedor_items = 2131230896;
        public static int countrySpinner = 2131230904;
        public static int detalleinformes = 2131230923;
        /**
         * The numbered et fields sort as text: et1, then et10 to et13, then et2 to et9. So et1 is
         * 2131230955, et10 is 2131230956 and et2 is 2131230960. Code that picks a field from a
         * loop index must map each index to its field explicitly; adding 1 to et1's value gives
         * et10, not et2.
         */
        public static int et1 = 2131230955;
        public static int et10 = 2131230956;
        public static int et11 = 2131230957;
        public static int et12 = 2131230958;
        public static int et13 = 2131230959;
        public static int et2 = 2131230960;
        public static int et3 = 2131230961;
        public static int et4 = 2131230962;
        public static int et5 = 2131230963;
        public static int et6 = 2131230964;
        public static int et7 = 2131230965;
        public static int et8 = 2131230966;
        public static int et9 = 2131230967;
        /**
         * The Diurna and Nocturna edit fields form two parallel sets of four with the same
         * suffixes: DistanciaInicio, ImporteKm, InicioViaje and MinutoDetencion. The tvDiurna and
         * tvNocturna fields further down repeat the same four suffixes, plus a plain tvDiurna and
         * a plain tvNocturna, and each one is its own ID.
         */
        public static int etDiurnaDistanciaInicio = 2131230968;
        public static int etDiurnaImporteKm = 2131230969;
        public static int etDiurnaInicioViaje = 2131230970;
        public static int etDiurnaMinutoDetencion = 2131230971;
        public static int etEmail = 2131230972;
        public static int etHeader1 = 2131230973;
        public static int etHeader2 = 2131230974;
        public static int etHeader3 = 2131230975;
        public static int etHeader4 = 2131230976;
        public static int etImporteFichaRecorrido = 2131230977;
        public static int etImporteFichaTiempo = 2131230978;
        public static int etImporteInicioViaje = 2131230979;
        public static int etMetrosFicha = 2131230980;
        public static int etNocturnaDistanciaInicio = 2131230981;
        public static int etNocturnaImporteKm = 2131230982;
        public static int etNocturnaInicioViaje = 2131230983;
        public static int etNocturnaMinutoDetencion = 2131230984;
        public static int etNumero = 2131230985;
        public static int etPatente = 2131230986;
        public static int etTiempoFicha = 2131230987;
        /**
         * et_detalle1 to et_detalle5 pair up by number with et_importe1 to et_importe5. No name in
         * either set has two digits, so within each set the values rise by one per index:
         * 2131230988 to 2131230992, then 2131230993 to 2131230997.
         */
        public static int et_detalle1 = 2131230988;
        public static int et_detalle2 = 2131230989;
        public static int et_detalle3 = 2131230990;
        public static int et_detalle4 = 2131230991;
        public static int et_detalle5 = 2131230992;
        public static int et_importe1 = 2131230993;
        public static int et_importe2 = 2131230994;
        public static int et_importe3 = 2131230995;
        public static int et_importe4 = 2131230996;
        public static int et_importe5 = 2131230997;
        /**
         * ibEditar and ivEditar differ only in their second letter, and so do ibGuardar and
         * ivGuardar, yet each is a separate ID. For the Editar pair the values are 2131231034 and
         * 2131231056, and iv_Adic_Editar is a third, unrelated ID.
         */
        public static int ibEditar = 2131231034;
        public static int ibGuardar = 2131231035;
        public static int ibVolver = 2131231036;
        public static int imageButton = 2131231044;
        public static int imageButton3 = 2131231045;
        public static int informes = 2131231050;
        public static int ivAdicionales = 2131231055;
        public static int ivEditar = 2131231056;
        public static int ivGuardar = 2131231057;
        public static int ivInstagram = 2131231058;
        public static int ivMail = 2131231059;
        public static int ivPrint = 2131231060;
        public static int ivPrintUltimoViaje = 2131231061;
        public static int ivWhatsapp = 2131231062;
        public static int iv_Adic_Editar = 2131231063;
        public static int iv_Adic_Guardar = 2131231064;
        /**
         * linearLayout and linearLayout2 to linearLayout7 are a separate set from LinearLayout1 to
         * LinearLayout11 at the top. Java names are case-sensitive, so linearLayout2 (2131231077)
         * and LinearLayout2 (2131230728) are unrelated IDs.
         */
        public static int linearLayout = 2131231076;
        public static int linearLayout2 = 2131231077;
        public static int linearLayout3 = 2131231078;
        public static int linearLayout4 = 2131231079;
        public static int linearLayout5 = 2131231080;
        public static int linearLayout6 = 2131231081;
        public static int linearLayout7 = 2131231082;
        public static int listView_bt = 2131231084;
        public static int location = 2131231087;
        public static int locationSpinner = 2131231088;
        public static int lvInforme = 2131231090;
        public static int lvTarifas = 2131231091;
        public static int main = 2131231093;
        public static int media_container = 2131231119;
        /**
         * These menu_ fields are view IDs for individual items. string has fields with several of
         * the same names but different values; for example, id.menu_acercaDe is 2131231120 and
         * string.menu_acercaDe is 2131886383.
         */
        public static int menu_acercaDe = 2131231120;
        public static int menu_adicionales = 2131231121;
        public static int menu_ayuda = 2131231122;
        public static int menu_bluetooth = 2131231123;
        public static int menu_cambiarClave = 2131231124;
        public static int menu_compartir = 2131231125;
        public static int menu_configuracion = 2131231126;
        public static int menu_informes = 2131231127;
        public static int menu_otrasconfiguraciones = 2131231128;
        public static int menu_politica = 2131231129;
        public static int menu_premium = 2131231130;
        public static int menu_speech = 2131231131;
        public static int native_ad_view = 2131231166;
        public static int otrasconfiguraciones = 2131231207;
        public static int progressBar = 2131231226;
        public static int provinceSpinner = 2131231229;
        public static int quitarpublicidad = 2131231230;
        /**
         * The three radioButton fields and the two groups, radioGroup (2131231235) and radioGroup2
         * (2131231236), are all distinct IDs. rbModoDetenido and rbModoViaje below are another
         * separate pair.
         */
        public static int radioButtonAyer = 2131231232;
        public static int radioButtonHoy = 2131231233;
        public static int radioButtonUltima = 2131231234;
        public static int radioGroup = 2131231235;
        public static int radioGroup2 = 2131231236;
        public static int rbModoDetenido = 2131231238;
        public static int rbModoViaje = 2131231239;
        public static int root_view_ad = 2131231247;
        public static int spinner = 2131231293;
        public static int switch1 = 2131231315;
        public static int tarifas = 2131231330;
        /**
         * The textView fields also sort as text: textView, then textView10 to textView18, then
         * textView2, then textView20 to textView23, then textView3 to textView9. So textView2 is
         * 2131231348 while textView20 is 2131231349, and the numeric suffix cannot be turned into
         * a value by arithmetic.
         */
        public static int textView = 2131231338;
        public static int textView10 = 2131231339;
        public static int textView11 = 2131231340;
        public static int textView12 = 2131231341;
        public static int textView13 = 2131231342;
        public static int textView14 = 2131231343;
        public static int textView15 = 2131231344;
        public static int textView16 = 2131231345;
        public static int textView17 = 2131231346;
        public static int textView18 = 2131231347;
        public static int textView2 = 2131231348;
        public static int textView20 = 2131231349;
        public static int textView21 = 2131231350;
        public static int textView22 = 2131231351;
        public static int textView23 = 2131231352;
        public static int textView3 = 2131231353;
        public static int textView4 = 2131231354;
        public static int textView5 = 2131231355;
        public static int textView6 = 2131231356;
        public static int textView7 = 2131231357;
        public static int textView8 = 2131231358;
        public static int textView9 = 2131231359;
        /**
         * textView_bt and text_view are further distinct IDs, not aliases of textView. Their
         * underscore placement is what separates them, and it also places them after textView9 in
         * the ordering.
         */
        public static int textView_bt = 2131231360;
        public static int text_view = 2131231364;
        public static int timePicker = 2131231372;
        public static int titulo_ayuda = 2131231376;
        public static int tvAd = 2131231392;
        public static int tvDesde = 2131231393;
        public static int tvDesdeEtiq = 2131231394;
        public static int tvDistancia = 2131231395;
        public static int tvDiurna = 2131231396;
        public static int tvDiurnaDistanciaInicio = 2131231397;
        public static int tvDiurnaImporteKm = 2131231398;
        public static int tvDiurnaInicioViaje = 2131231399;
        public static int tvDiurnaMinutoDetencion = 2131231400;
        public static int tvEspera = 2131231401;
        public static int tvEstado = 2131231402;
        public static int tvGPS = 2131231403;
        public static int tvHasta = 2131231404;
        public static int tvHastaEtiq = 2131231405;
        public static int tvImporte = 2131231406;
        public static int tvInstagram = 2131231407;
        public static int tvNocturna = 2131231408;
        public static int tvNocturnaDistanciaInicio = 2131231409;
        public static int tvNocturnaImporteKm = 2131231410;
        public static int tvNocturnaInicioViaje = 2131231411;
        public static int tvNocturnaMinutoDetencion = 2131231412;
        public static int tvNumTarifa = 2131231413;
        public static int tvRecorrido = 2131231414;
        public static int tvTarifa = 2131231415;
        public static int tvTiempo = 2131231416;
        public static int tvVelocidad = 2131231417;
        public static int tv_adicionales = 2131231418;
        public static int tv_cancelarsus = 2131231419;
        public static int tv_susAnual = 2131231420;
        public static int tv_susDescripcion = 2131231421;
        public static int tv_susMensual = 2131231422;
        public static int tv_susSemestral = 2131231423;
        /**
         * tvpais comes last because a lowercase p sorts after the uppercase letters and
         * underscores that follow tv in the other names. Its value, 2131231424, is therefore the
         * highest in this holder.
         */
        public static int tvpais = 2131231424;

        private id() {
        }
    }

    /**
     * Holds layout resource IDs. Layout IDs and view IDs are different kinds of values, so
     * layout.activity_main (2131427364) and id.main (2131231093) refer to different things.
     * Passing one where the other is expected compiles because both are ints.
     */
    public static final class layout {
        public static int activity_adicionales = 2131427356;
        public static int activity_bluetooth_select = 2131427357;
        public static int activity_config_sms = 2131427358;
        public static int activity_config_tarifas = 2131427359;
        public static int activity_configuracion = 2131427360;
        public static int activity_detalle_informes = 2131427361;
        public static int activity_informes = 2131427362;
        public static int activity_location_selection = 2131427363;
        public static int activity_main = 2131427364;
        public static int activity_otras_configuraciones = 2131427365;
        public static int activity_subscripciones = 2131427366;
        public static int activity_tarifas = 2131427367;
        public static int dialog_ayuda = 2131427387;
        public static int native_ad_fullscreen = 2131427441;
        public static int row = 2131427449;
        public static int spinner_dropdown_item = 2131427453;

        private layout() {
        }
    }

    /**
     * Holds two menu resource IDs. menu.menu_configuracion names a whole menu resource, while
     * id.menu_configuracion names a single item. The compiler cannot catch a swap between them,
     * since both are plain ints.
     */
    public static final class menu {
        public static int menu_configuracion = 2131558400;
        public static int menu_main = 2131558401;

        private menu() {
        }
    }

    /**
     * Holds mipmap resource IDs. Many icons appear both plain and with a _round suffix, such as
     * ic_launcher (2131623938) and ic_launcher_round (2131623940). Each variant has its own ID, so
     * code that wants one shape must read that field directly.
     */
    public static final class mipmap {
        public static int ic_instagram = 2131623936;
        public static int ic_instagram_blanco = 2131623937;
        public static int ic_launcher = 2131623938;
        public static int ic_launcher_foreground = 2131623939;
        public static int ic_launcher_round = 2131623940;
        public static int ic_nuevo = 2131623941;
        public static int ic_printerdisabled = 2131623942;
        public static int ic_printerdisabled_round = 2131623943;
        public static int ic_printerenabled = 2131623944;
        public static int ic_printerenabled_round = 2131623945;
        public static int ic_printerpreparandose = 2131623946;
        public static int ic_printerpreparandose_round = 2131623947;
        public static int ic_speech = 2131623948;
        public static int ic_textspeech = 2131623949;
        public static int ic_textspeech_round = 2131623950;
        public static int ic_web_blanco = 2131623951;
        public static int ic_world = 2131623952;
        public static int ic_youtube_channel = 2131623953;

        private mipmap() {
        }
    }

    /**
     * Holds a single navigation graph ID. The holder keeps the same private constructor as the
     * others even with only one field.
     */
    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    /**
     * Holds string resource IDs and is the largest holder. Each field is the identifier of a text
     * entry, never the text itself. Code that needs the text must resolve it from the ID, and
     * concatenating or printing the int shows only the number.
     */
    public static final class string {
        public static int action_settings = 2131886107;
        public static int adicionales_aplicar = 2131886108;
        public static int adicionales_checkbox = 2131886109;
        public static int adicionales_descuento = 2131886110;
        public static int adicionales_incremento = 2131886111;
        public static int adicionales_item = 2131886112;
        public static int adicionales_item1 = 2131886113;
        public static int adicionales_titulo = 2131886114;
        public static int ahorroEnergia_boton = 2131886115;
        public static int ahorroEnergia_mensaje = 2131886116;
        public static int ahorroEnergia_titulo = 2131886117;
        /**
         * app_permiso and app_permiso1 to app_permiso4 are five separate entries. Their
         * single-digit suffixes keep them in index order, from 2131886120 to 2131886124.
         */
        public static int app_name = 2131886119;
        public static int app_permiso = 2131886120;
        public static int app_permiso1 = 2131886121;
        public static int app_permiso2 = 2131886122;
        public static int app_permiso3 = 2131886123;
        public static int app_permiso4 = 2131886124;
        public static int ayudaAplicarAdicionales = 2131886126;
        public static int ayudaAplicarDescuentos = 2131886127;
        public static int ayudaBoton = 2131886128;
        public static int ayudaBotonCanal = 2131886129;
        public static int ayudaBotonVideo = 2131886130;
        public static int ayudaCanal = 2131886131;
        public static int ayudaConfRapida = 2131886132;
        public static int ayudaConfTarifas = 2131886133;
        public static int ayudaHabilitarAdicionales = 2131886134;
        public static int ayudaTitulo = 2131886135;
        public static int btn_cerrar = 2131886142;
        public static int btn_comprar = 2131886143;
        public static int btn_suscribirse = 2131886144;
        public static int btooth_conectado = 2131886145;
        public static int btooth_error_conexion = 2131886146;
        public static int btooth_mje1 = 2131886147;
        public static int btooth_mje2 = 2131886148;
        public static int btooth_mje3 = 2131886149;
        public static int btooth_nodisponible = 2131886150;
        public static int btooth_titulo = 2131886151;
        public static int cambioClave = 2131886159;
        public static int cambioClaveExitoso = 2131886160;
        public static int cancelar = 2131886161;
        public static int cerrarApp_mje1 = 2131886162;
        public static int cerrarApp_mje2 = 2131886163;
        public static int clave = 2131886167;
        public static int claveActual = 2131886168;
        public static int claveInvalida = 2131886169;
        /**
         * The conf_ names that begin with an uppercase letter, conf_Distancia to conf_Tiempo, sort
         * before conf_activity_ and the other lowercase ones. That is why conf_Tiempo (2131886196)
         * is one less than conf_activity_btnCancelar (2131886197).
         */
        public static int conf_Distancia = 2131886189;
        public static int conf_Importe = 2131886190;
        public static int conf_Inicial = 2131886191;
        public static int conf_Rango = 2131886192;
        public static int conf_RangoError = 2131886193;
        public static int conf_Siguiente1 = 2131886194;
        public static int conf_Siguiente2 = 2131886195;
        public static int conf_Tiempo = 2131886196;
        public static int conf_activity_btnCancelar = 2131886197;
        public static int conf_activity_btnConfirmar = 2131886198;
        public static int conf_activity_error1 = 2131886199;
        public static int conf_activity_error2 = 2131886200;
        public static int conf_activity_error3 = 2131886201;
        public static int conf_activity_error4 = 2131886202;
        public static int conf_activity_localidad = 2131886203;
        public static int conf_activity_pais = 2131886204;
        public static int conf_activity_provincia = 2131886205;
        public static int conf_alert_btnAceptar = 2131886206;
        public static int conf_alert_btnCancelar = 2131886207;
        public static int conf_alert_opcion1 = 2131886208;
        public static int conf_alert_opcion2 = 2131886209;
        public static int conf_alert_opcion3 = 2131886210;
        public static int conf_alert_titulo = 2131886211;
        public static int conf_ayudaMenu = 2131886212;
        public static int conf_ayudaTitulo = 2131886213;
        public static int conf_btnOk = 2131886214;
        public static int conf_cambioAutomatico = 2131886215;
        public static int conf_distanciaSiguiente = 2131886216;
        public static int conf_horaInicio = 2131886217;
        public static int conf_importeDetencion = 2131886218;
        public static int conf_importeDetencionSiguiente = 2131886219;
        public static int conf_importeInicial = 2131886220;
        public static int conf_importeSiguiente = 2131886221;
        public static int conf_mensaje1 = 2131886222;
        public static int conf_mensaje2 = 2131886223;
        public static int conf_mensaje3 = 2131886224;
        public static int conf_mjeayuda = 2131886225;
        public static int conf_tiempoDetencion = 2131886226;
        public static int conf_tiempoDetencionSiguiente = 2131886227;
        public static int conf_tiempoDetenido = 2131886228;
        public static int conf_tiempoViaje = 2131886229;
        public static int conf_ultimaActualizacion = 2131886230;
        public static int configuracion_facil_Diurna = 2131886231;
        public static int configuracion_facil_Item1 = 2131886232;
        public static int configuracion_facil_Item2 = 2131886233;
        public static int configuracion_facil_Item3 = 2131886234;
        public static int configuracion_facil_Item4 = 2131886235;
        public static int configuracion_facil_Item5 = 2131886236;
        public static int configuracion_facil_Nocturna = 2131886237;
        public static int configuracion_facil_mensaje1 = 2131886238;
        public static int configuracion_facil_titulo = 2131886239;
        /**
         * This name contains a non-ASCII letter, which Java allows in identifiers. The source must
         * be compiled with the encoding it is saved in; otherwise the identifier is read
         * differently and references to it no longer match.
         */
        public static int diseño_mensaje = 2131886242;
        public static int diseño_titulo = 2131886243;
        public static int err_almacenamiento = 2131886244;
        public static int estado = 2131886247;
        public static int fallas_conectividad = 2131886260;
        public static int fallas_entendido = 2131886261;
        public static int fallas_mensaje = 2131886262;
        public static int fallas_restringida = 2131886263;
        public static int fallas_salir = 2131886264;
        public static int fallas_titulo = 2131886265;
        public static int fichasDistancia = 2131886270;
        public static int fichasTiempo = 2131886271;
        /**
         * These entries follow the same rule as every string field: the int is only an identifier,
         * and the text it names has to be resolved before use. Reading the field gives 2131886272
         * here, not any address or key.
         */
        public static int firebase_database_url = 2131886272;
        public static int gcm_defaultSenderId = 2131886273;
        public static int google_api_key = 2131886274;
        public static int google_app_id = 2131886275;
        public static int google_crash_reporting_api_key = 2131886276;
        public static int google_storage_bucket = 2131886277;
        public static int gps_listo = 2131886278;
        public static int gps_mensaje = 2131886279;
        public static int gps_mensaje1 = 2131886280;
        public static int gps_mensaje2 = 2131886281;
        public static int gps_mensaje3 = 2131886282;
        public static int gps_mensaje4 = 2131886283;
        public static int gps_titulo = 2131886284;
        public static int habiliacionGPS_boton = 2131886285;
        public static int habiliacionGPS_mensaje = 2131886286;
        public static int habiliacionGPS_titulo = 2131886287;
        public static int horaInicioTarifa = 2131886289;
        public static int importeFichaRecorrido = 2131886291;
        public static int importeFichaTiempo = 2131886292;
        public static int importeInicioViaje = 2131886293;
        public static int infoBoton = 2131886294;
        public static int infoMensaje = 2131886295;
        public static int infoMensaje2 = 2131886296;
        public static int infoMensaje2a = 2131886297;
        public static int infoMensaje2b = 2131886298;
        public static int infoMensaje2c = 2131886299;
        public static int infoMensaje2d = 2131886300;
        public static int infoTitulo = 2131886301;
        public static int info_btnDetallado = 2131886302;
        public static int info_btnInformeAyer = 2131886303;
        public static int info_btnInformeDiario = 2131886304;
        public static int info_btnInformeHoy = 2131886305;
        public static int info_btnInformeMensual = 2131886306;
        public static int info_cantidadDeViajes = 2131886307;
        public static int info_distancia = 2131886308;
        public static int info_email_mje1 = 2131886309;
        public static int info_email_mje2 = 2131886310;
        public static int info_email_mje3 = 2131886311;
        public static int info_email_mje4 = 2131886312;
        public static int info_fecha = 2131886313;
        public static int info_fechaDesde = 2131886314;
        public static int info_fechaHasta = 2131886315;
        public static int info_finViaje = 2131886316;
        public static int info_importe = 2131886317;
        public static int info_importeRec = 2131886318;
        public static int info_importeRecaudado = 2131886319;
        public static int info_informeDetallado = 2131886320;
        public static int info_informeDiario = 2131886321;
        public static int info_informeMensual = 2131886322;
        public static int info_inicioViaje = 2131886323;
        public static int info_km = 2131886324;
        public static int info_noHayDatos = 2131886325;
        /**
         * The info_radioBtn fields are text entries and are separate from the radioButtonAyer,
         * radioButtonHoy and radioButtonUltima view IDs in id. Each kind must be read from its own
         * holder.
         */
        public static int info_radioBtnInformeAyer = 2131886326;
        public static int info_radioBtnInformeHoy = 2131886327;
        public static int info_radioBtnInformeUltimoViaje = 2131886328;
        public static int info_recOcupado = 2131886329;
        public static int info_recTotal = 2131886330;
        public static int info_recorridoOcupado = 2131886331;
        public static int info_recorridoTotal = 2131886332;
        public static int info_resumenDia = 2131886333;
        public static int info_simobolo = 2131886334;
        public static int info_tarifa = 2131886335;
        public static int info_tarifa1 = 2131886336;
        public static int info_tiempo = 2131886337;
        public static int info_tiempoDetenido = 2131886338;
        public static int info_tiempoOcupado = 2131886339;
        public static int info_tituloInformes = 2131886340;
        public static int ingreseClave = 2131886341;
        public static int iniciandoGPS = 2131886342;
        public static int libre = 2131886344;
        public static int menu_acercaDe = 2131886383;
        public static int menu_ayuda = 2131886384;
        public static int menu_bluetooth = 2131886385;
        public static int menu_calificar = 2131886386;
        public static int menu_cambioDeClave = 2131886387;
        public static int menu_compartir = 2131886388;
        public static int menu_compartirPor = 2131886389;
        public static int menu_conexion = 2131886390;
        public static int menu_configuracion = 2131886391;
        public static int menu_informes = 2131886392;
        public static int menu_mensaje = 2131886393;
        public static int menu_no = 2131886394;
        public static int menu_novedades = 2131886395;
        public static int menu_novedades1 = 2131886396;
        public static int menu_otrasconfiguraciones = 2131886397;
        public static int menu_politica = 2131886398;
        public static int menu_si = 2131886399;
        public static int menu_smsSetup = 2131886400;
        public static int menu_subjet = 2131886401;
        public static int menu_toast = 2131886402;
        public static int menu_urlapp = 2131886403;
        public static int metrosFicha = 2131886404;
        public static int nuevaClave = 2131886475;
        public static int ok = 2131886484;
        public static int otrascfg_encabezadoTitulo = 2131886485;
        public static int otrascfg_id = 2131886486;
        public static int otrascfg_mail = 2131886487;
        public static int otrascfg_titulo = 2131886488;
        public static int patrocinado = 2131886494;
        public static int premium_adquirir = 2131886495;
        public static int premium_compra = 2131886496;
        public static int premium_entendido = 2131886497;
        public static int premium_mensaje = 2131886498;
        public static int premium_mensaje1 = 2131886499;
        public static int premium_menu = 2131886500;
        public static int premium_noquiero = 2131886501;
        public static int premium_toast1 = 2131886502;
        public static int premium_toast2 = 2131886503;
        public static int premium_toast3 = 2131886504;
        public static int project_id = 2131886505;
        public static int recaudacion = 2131886506;
        public static int reingreseClave = 2131886507;
        public static int reingresoNoCoincide = 2131886508;
        public static int salirMensaje = 2131886516;
        public static int salirNoBoton = 2131886517;
        public static int salirSiBoton = 2131886518;
        public static int salirTitulo = 2131886519;
        public static int sepremium = 2131886524;
        public static int servicio_activo = 2131886525;
        public static int servicio_detenido = 2131886526;
        public static int servicio_iniciado = 2131886527;
        public static int servicio_mensaje = 2131886528;
        public static int servicio_nombre = 2131886529;
        public static int sms_botonConfirmar = 2131886532;
        public static int sms_botonEditar = 2131886533;
        public static int sms_numero = 2131886534;
        public static int sms_switch = 2131886535;
        public static int sms_tituloConfigurarSMS = 2131886536;
        public static int spinner_cancelar = 2131886537;
        public static int spinner_ok = 2131886538;
        public static int spinner_titulo = 2131886539;
        public static int sus_alert_mensaje = 2131886541;
        public static int sus_alert_titulo = 2131886542;
        /**
         * sus_anual, sus_mensual and sus_semestral each have a _1 twin with the next value up. For
         * example, sus_anual is 2131886543 and sus_anual_1 is 2131886544, and the same holds for
         * 2131886547 and 2131886548.
         */
        public static int sus_anual = 2131886543;
        public static int sus_anual_1 = 2131886544;
        public static int sus_cancelar = 2131886545;
        public static int sus_descripcion = 2131886546;
        public static int sus_mensual = 2131886547;
        public static int sus_mensual_1 = 2131886548;
        public static int sus_nak = 2131886549;
        public static int sus_oferta_1 = 2131886550;
        public static int sus_ok = 2131886551;
        public static int sus_publicidad = 2131886552;
        public static int sus_reemplazar = 2131886553;
        public static int sus_semestral = 2131886554;
        public static int sus_semestral_1 = 2131886555;
        public static int sus_toast = 2131886556;
        /**
         * tar_1 to tar_5 have single-digit suffixes, so their values rise by one in index order,
         * from 2131886557 to 2131886561. The named tar_ entries that follow sort alphabetically
         * after them.
         */
        public static int tar_1 = 2131886557;
        public static int tar_2 = 2131886558;
        public static int tar_3 = 2131886559;
        public static int tar_4 = 2131886560;
        public static int tar_5 = 2131886561;
        public static int tar_aeropuerto = 2131886562;
        public static int tar_diurna = 2131886563;
        public static int tar_especial = 2131886564;
        public static int tar_espera = 2131886565;
        public static int tar_nocturna = 2131886566;
        /**
         * tarifaDiurna and tarifaNocturna are separate from tar_diurna and tar_nocturna above,
         * with values 2131886567 and 2131886568 against 2131886563 and 2131886566.
         */
        public static int tarifaDiurna = 2131886567;
        public static int tarifaNocturna = 2131886568;
        public static int texttospeech_activardesactivar = 2131886569;
        public static int tiempoFicha = 2131886570;
        public static int title_activity_configuracion = 2131886571;
        public static int totales = 2131886572;
        public static int totalesBoton = 2131886573;
        public static int totalesTitulo = 2131886574;
        public static int viajeCancelado = 2131886575;
        public static int viajeFinalizado = 2131886576;
        public static int viajeIniciado = 2131886577;
        public static int viajes = 2131886578;

        private string() {
        }
    }

    /**
     * Holds the single style ID, AppTheme. Like every field in this class, it is a public static
     * int that is not final.
     */
    public static final class style {
        public static int AppTheme = 2131951627;

        private style() {
        }
    }
}
