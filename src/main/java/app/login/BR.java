package app.login;

/**
 * Data-binding variable ids in the shape the data-binding compiler generates (_all is 0). The
 * numbers follow the BR lookups of the DataBinderMapperImpl classes; every BR of the app gives a
 * name the same number.
 */
public class BR {
    public static final int _all = 0;
    public static final int checkedFile = 1;
    public static final int item = 2;
    public static final int pickFileEnabled = 3;
    public static final int vm = 4;
    public static final int count = 5;
    public static final int listener = 6;
    public static final int position = 7;
    public static final int profileVm = 8;
    public static final int all = 9;
    public static final int clickListener = 10;
    public static final int viewModel = 11;
    public static final int info = 15;
    public static final int model = 16;
}
