/*
 * Holds exchange rate entries for seven currency codes, one BaseList per field, and turns them
 * into a list for display. getDataList tags each non-null entry with a flag image and adds it in a
 * fixed order, while toString prints all seven fields.
 */
package cn.torretia.newmymvpkotlin.data.currencydata;

import cn.torretia.newmymvpkotlin.R;

import java.util.ArrayList;
import java.util.List;

public class ListData {
    private BaseList CNY;
    private BaseList USD;
    private BaseList JPY;
    private BaseList EUR;
    private BaseList KRW;
    /**
     * TWD is stored and printed by toString but is never added by getDataList.
     */
    private BaseList TWD;
    private BaseList GBP;

    public BaseList getCny() {
        return CNY;
    }

    public void setCny(BaseList cny) {
        CNY = cny;
    }

    public BaseList getKRW() {
        return KRW;
    }

    public void setKRW(BaseList KRW) {
        this.KRW = KRW;
    }

    public BaseList getTWD() {
        return TWD;
    }

    public void setTWD(BaseList TWD) {
        this.TWD = TWD;
    }

    public BaseList getGBP() {
        return GBP;
    }

    public void setGBP(BaseList GBP) {
        this.GBP = GBP;
    }

    public BaseList getUSD() {
        return USD;
    }

    public void setUSD(BaseList USD) {
        this.USD = USD;
    }

    public BaseList getJPY() {
        return JPY;
    }

    public void setJPY(BaseList JPY) {
        this.JPY = JPY;
    }

    public BaseList getEUR() {
        return EUR;
    }

    public void setEUR(BaseList EUR) {
        this.EUR = EUR;
    }

    /**
     * Order is CNY, USD, EUR, JPY, KRW, GBP, not the field order; e.g. with only GBP and USD set
     * the result is [USD, GBP], and with no field set it is an empty list. The flag is written
     * into the held BaseList objects themselves, so each call sets it again on the same instances
     * and callers see the change.
     */
    public List<BaseList> getDataList() {
        List<BaseList> dataList = new ArrayList<>();
        if (CNY != null) {
            CNY.setNationalFlag(R.mipmap.huilv_icon_one);
            dataList.add(CNY);
        }
        //添加美元
        if (USD != null) {
            USD.setNationalFlag(R.mipmap.huilv_icon_two);
            dataList.add(USD);
        }

        if (EUR != null) {
            EUR.setNationalFlag(R.mipmap.huilv_icon_three);
            dataList.add(EUR);
        }
        if (JPY != null) {
            JPY.setNationalFlag(R.mipmap.huilv_icon_four);
            dataList.add(JPY);
        }
        if (KRW != null) {
            KRW.setNationalFlag(R.mipmap.huilv_icon_five);
            dataList.add(KRW);
        }
        if (GBP != null) {
            GBP.setNationalFlag(R.mipmap.huilv_icon_seven);
            dataList.add(GBP);
        }
        return dataList;
    }

    @Override
    public String toString() {
        // A null field makes its toString() call throw, which is caught below, so one missing
        // currency turns the whole result into the string "null".
        try {
            return "ListData{" +
                    "cny=" + CNY.toString() +
                    ", USD=" + USD.toString() +
                    ", JPY=" + JPY.toString() +
                    ", EUR=" + EUR.toString() +
                    ", KRW=" + KRW.toString() +
                    ", TWD=" + TWD.toString() +
                    ", GBP=" + GBP.toString() +
                    '}';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }
}
