package cn.torretia.newmymvpkotlin.data.currencydata;

/**
 * One currency: its name, its rate against the base currency, and the flag icon ListData sets.
 */
public class BaseList {
    private String name;
    private double rate;
    private int nationalFlag;

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public int getNationalFlag() {
        return nationalFlag;
    }

    public void setNationalFlag(int nationalFlag) {
        this.nationalFlag = nationalFlag;
    }
}
