/*
 * Presenter that loads shop data and passes it to a ShopShowData view. The constructor gives the
 * query value to an ImpShopLoadData and builds a BaseObserver with this presenter as its
 * DataCallBack. fetchData then starts the load with that observer. Results come back through
 * netCallbackOK, which forwards the entity to the view, or through netCallbackError, which only
 * logs.
 */
package com.norsavia.customer.ui.shop.presenter;

import android.util.Log;

import com.norsavia.customer.entity.ShopEntity;
import com.norsavia.customer.http.rxjava.BaseObserver;
import com.norsavia.customer.http.rxjava.DataCallBack;
import com.norsavia.customer.ui.shop.modle.ImpShopLoadData;
import com.norsavia.customer.ui.shop.view.ShopShowData;

public class ShopPData implements DataCallBack<ShopEntity> {
    ShopShowData iShowData;
    BaseObserver<ShopEntity> observer;
    ImpShopLoadData impLoadData=new ImpShopLoadData();

    public ShopPData(ShopShowData IShowData,String value){
        this.iShowData=IShowData;
        observer=new BaseObserver<ShopEntity>(this);
        impLoadData.setA(value);
    }
    public void fetchData(){
        if(impLoadData!=null){
            impLoadData.ShopLoadData(observer);
        }
    }
    @Override
    public void netCallbackOK(ShopEntity shopEntity) {
        iShowData.ShopShowData(shopEntity);
    }

    @Override
    public void netCallbackError(Throwable e) {
       // The view gets no notice of the error, so any loading state it shows stays as it is.
       Log.e(getClass().getSimpleName(),e.toString());
    }
}
