/*
 * Each method turns its bean into a request body with the inherited bean helper, builds the
 * matching service with createRetorfitService and hands the call and listener to send; both
 * listeners receive a String.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.me.model;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.UploadImageModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.MdlAddDevice;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request.RelationService;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.bean.UpdateStudentInfo;
import com.lorrilor.sschoolbadge.smartschoolbadge.me.model.request.BabyDataService;

/**
 * Binds a new device with the child's data, updates the child's data, and (from UploadImageModel)
 * uploads the child's portrait.
 */
public class BabyDataModel extends UploadImageModel {

    public void addDevice(MdlAddDevice mdlAddDevice, ResponseListener<String> listener) {
        // Device binding goes through RelationService, not BabyDataService like the update below.
        send(createRetorfitService(RelationService.class).applyforAddingDevice(bean(mdlAddDevice)), listener);
    }

    /**
     * info is sent whole; no field is checked here.
     */
    public void updateStudentInfo(UpdateStudentInfo info, ResponseListener<String> listener) {
        send(createRetorfitService(BabyDataService.class).updateStudentInfo(bean(info)), listener);
    }
}
