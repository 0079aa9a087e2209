package com.zendatix.chehei.models.PerSon;

import com.zendatix.chehei.models.Certificate.CommonBean;

/**
 * Car models matching the search of the insurance screen. Its data is the vehicleModels list of
 * the confirm reply (ConfirmCarModel.DataBean), so CarModelListBean.DataBean.VehicleModelsBean is
 * the class declared there.
 */
public class CarModelListBean extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Adds no fields: Gson fills the inherited ConfirmCarModel.DataBean fields, so both replies
     * parse alike.
     */
    public static class DataBean extends ConfirmCarModel.DataBean {
    }
}
