/*
 * Binds currency rows with a flag, an input hint and a live result. A TextWatcher kept in the
 * input's tag recomputes the result on every text change by dividing the typed amount by the row's
 * rate.
 */
package cn.torretia.newmymvpkotlin.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.torretia.newmymvpkotlin.baseadapter.BaseAdapter
import cn.torretia.newmymvpkotlin.data.currencydata.BaseList
import cn.torretia.newmymvpkotlin.databinding.ItemHuilvBinding

class HuiLiAdapter(dataList: List<BaseList>) :
    BaseAdapter<BaseList, ItemHuilvBinding>(dataList,null) {
    override fun setDataView(binding: ItemHuilvBinding, data: BaseList, position: Int) {
        binding.ivNationalFlag.setImageResource(data.nationalFlag)
        binding.edInputNUmber.hint = "请输入：${data.name}"
        //监听
        // A recycled row first drops the watcher of the row it showed before.
        (binding.edInputNUmber.tag as TextWatcher?)?.let { binding.edInputNUmber.removeTextChangedListener(it) }
        // Storing the watcher in the tag lets the next bind of this recycled view find and remove
        // it, so only one watcher per input stays active.
        binding.edInputNUmber.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }


            override fun afterTextChanged(s: Editable) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    binding.tvCalculation.text = "0"
                } else {
                    val amount = s.toString().toInt()
                    if (amount == 0) {
                        binding.tvCalculation.text = "0"
                    } else {
                        // For example, typing 100 with a rate of 4 gives 25.0元, while empty input
                        // or 0 shows 0.
                        binding.tvCalculation.text = (amount / data.rate.toFloat()).toString() + "元"
                    }
                }
            }
        }
        binding.edInputNUmber.addTextChangedListener(binding.edInputNUmber.tag as TextWatcher)
    }


}
