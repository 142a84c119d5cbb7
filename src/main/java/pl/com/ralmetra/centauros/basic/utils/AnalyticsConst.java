/*
 * Holds only public static String constants that serve as slash-separated Polish screen and
 * section labels. They are grouped into regions for first-, second- and third-level names, plus
 * variable names that are combined with runtime values. Deeper levels repeat their parent's
 * segment, for example "Profil/Zamówienia" under "Profil". Nothing is computed; callers read the
 * constants directly.
 */
package pl.com.ralmetra.centauros.basic.utils;

/**
 * Instances carry no state, so every member is used through the class name.
 */
public class AnalyticsConst {

    //region pierwszy poziom
    public static final String LEWE_MENU = "Lewe_menu";
    /**
     * Lower-case, unlike its neighbours, so any comparison with these values must match the exact
     * case.
     */
    public static final String WYSZUKIWARKA = "wyszukiwarka";
    //endregion

    //region drugi poziom
    public static final String STRONA_GLOWNA = "Strona_glowna";
    public static final String KATALOG = "Katalog";
    public static final String INSPIRACJE = "Inspiracje";
    public static final String ZNAJDZ_DROGERIE = "Znajdz_drogerie";
    public static final String TWOJA_KARTA = "Twoja_karta";
    public static final String PROFIL = "Profil";
    public static final String USTAWIENIA = "Ustawienia";
    /**
     * Already a two-segment path although it sits in the second-level region.
     */
    public static final String ZAKUPY_KOSZYK = "Zakupy/koszyk";
    public static final String TWOJE_LISTY = "Twoje_listy";
    public static final String DLA_CIEBIE_KLUB_RALMETRA = "Dla_Ciebie/Klub_Ralmetra";
    public static final String DLA_CIEBIE_ROSSNE = "Dla_Ciebie/Rossne";
    public static final String KATEGORIE_WSZYSTKIE_PRODUKTY = "Kategorie/Wszystkie_produkty";
    public static final String LOGOWANIE_REJESTRACJA = "Logowanie_Rejestracja";
    //endregion

    //region trzeci poziom
    public static final String SKANER_KODOW = "Skaner_kodow";
    public static final String SKANER_KODOW_TAKE_GO = "Skaner_kodow_take_go";
    public static final String NOWOSCI = "Nowosci";
    public static final String PROMOCJE = "Promocje";
    public static final String PREMIERY = "Premiery";
    public static final String JUZ_WKROTCE = "Juz_wkrotce";
    public static final String MARKI = "Marki";
    public static final String OPINIE = "Opinie";
    public static final String TWOJE_LISTY_PRODUKTY = "Twoje_listy/Produkty";
    public static final String DLA_CIEBIE_KLUB_RALMETRA_PRODUKTY = "Dla_Ciebie/Klub_Ralmetra/Produkty";
    /**
     * Both the identifier and the value contain the letter ó, so the source must be compiled as
     * UTF-8 for the label to keep its spelling.
     */
    public static final String PROFIL_ZAMÓWIENIA = "Profil/Zamówienia";
    public static final String PROFIL_EDYCJA_ROSSNE = "Profil/Edycja_Rossne";
    public static final String PROFIL_PRACUJE_W_ROSSMANNIE = "Profil/Pracuje_w_Rossmannie";
    public static final String USTAWIENIA_KLUB_RALMETRA_REZYGNACJA = "Ustawienia/Klub_Ralmetra/Rezygnacja";
    public static final String USTAWIENIA_KLUB_RALMETRA_LACZENIE_KONT = "Ustawienia/Klub_Ralmetra/Laczenie_kont";
    public static final String USTAWIENIA_ROSSNE_REZYGNACJA = "Ustawienia/Rossne/Rezygnacja";
    public static final String USTAWIENIA_ROSSNE_LACZENIE_KONT = "Ustawienia/Rossne/Laczenie_kont";
    public static final String REJESTRACJACRM_KLUB_RALMETRA = "RejestracjaCRM/Klub_Ralmetra";
    public static final String REJESTRACJACRM_ROSSNE = "RejestracjaCRM/Rossne";
    public static final String REJESTRACJACRM_WYBOR_PROGRAMOW = "RejestracjaCRM/Wybor_programow";
    public static final String REJESTRACJACRM_BANERY = "RejestracjaCRM/Banery";
    public static final String REJESTRACJACRM_PODZIEKOWANIE = "RejestracjaCRM/Podziekowanie";

    //endregion

    //region zmienne nazwy
    public static final String KATALOG_PROMOCJE = "KATALOG_PROMOCJE";
    public static final String KATALOG_PREMIERY = "KATALOG_PREMIERY";
    public static final String KATALOG_TYLKO_W_RALMETRA = "KATALOG_TYLKO_W_RALMETRA";
    public static final String KATALOG_WYJATKOWY_PRODUKT = "KATALOG_WYJATKOWY_PRODUKT";
    public static final String KATALOG_CENA_W_KLUBIE = "KATALOG_CENA_W_KLUBIE";
    public static final String KATALOG_ROSSNE = "KATALOG_ROSSNE";
    /**
     * Works as a prefix because it ends with a slash: joined with the id 123 it gives
     * "Produkt/123".
     */
    public static final String PRODUKT_ID = "Produkt/";
    /**
     * Ends with an underscore instead of a slash, so KATEGORIA + "Makijaz" gives
     * "Kategoria_Makijaz".
     */
    public static final String KATEGORIA = "Kategoria_";
    public static final String FILTROWANIE = "Filtrowanie";
    public static final String ZAKUPY_SPOSOB_DOSTAWY_DROGERIA = "Zakupy/Sposob_dostawy/Drogeria";
    public static final String ZAKUPY_SPOSOB_DOSTAWY_XPRESS = "Zakupy/Sposob_dostawy/XPress";
    public static final String ZAKUPY_SPOSOB_DOSTAWY_ORLEN = "Zakupy/Sposob_dostawy/Orlen";
    /**
     * Parent path of the three delivery-method labels above, each of which adds one more segment.
     */
    public static final String ZAKUPY_SPOSOB_DOSTAWY = "Zakupy/Sposob_dostawy";
    public static final String ZAKUPY_ADRES_DOSTAWY = "Zakupy/Adres_dostawy";
    public static final String ZAKUPY_FAKTURA = "Zakupy/Faktura";
    public static final String ZAKUPY_PLATNOSC = "Zakupy/Platnosc";
    public static final String ZAKUPY_PLATNOSC_WYBOR_BANKU = "Zakupy/Platnosc/Wybor_banku";
    public static final String ZAKUPY_PODSUMOWANIE = "Zakupy/Podsumowanie";
    /**
     * Prefix with a trailing slash, like PRODUKT_ID, so an article identifier appended to it forms
     * the last segment.
     */
    public static final String INSPIRACJE_ARTYKUL = "Inspiracje/Artykul/";
    //endregion

}
