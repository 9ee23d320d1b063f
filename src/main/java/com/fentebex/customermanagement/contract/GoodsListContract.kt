/*
 * Declares the view and presenter contract for a goods list. The presenter sorts the list, edits
 * one entry by commodity id, and looks up series by supplier id and classifications by series id;
 * either lookup may return null.
 */
package com.fentebex.customermanagement.contract

import com.fentebex.customermanagement.model.GoodsClassifyListBean
import com.fentebex.customermanagement.model.GoodsSeriesListBean

interface GoodsListContract {
     interface IView: BaseContract.IView {
     }
     interface IPresent: BaseContract.IPresent {
         /**
          * 排序列表
          */
         fun sortList()

         /**
          * 获取系列列表
          */
         fun getSeriesList(supplier_id:Int):List<GoodsSeriesListBean.DataBean.ListBean>?

         /**
          * 获取分类列表
          */
         fun getClassifyList(series_id:Int):List<GoodsClassifyListBean.DataBean.ListBean>?

         /**
          * 编辑货品
          */
         fun editList(commodity_id:Int)

     }
}
