package cn.torretia.newmymvpkotlin.data.currencydata;

/**
 * The rates the API server gives for one base currency.
 */
public class CurrencyData {
    private ListData list;

    public ListData getList() {
        return list;
    }
}
