/*
 * Asks AddDeviceService first for a school's grades, then for one grade's classes. Each request
 * body is built from key and value pairs, and each result reaches the listener as a
 * SchoolClassInfo list.
 */
package com.lorrilor.sschoolbadge.smartschoolbadge.home.model.request;

import com.valrerel.common.http.ResponseListener;
import com.lorrilor.sschoolbadge.smartschoolbadge.common.model.RequestModel;
import com.lorrilor.sschoolbadge.smartschoolbadge.home.model.bean.SchoolClassInfo;

import java.util.List;

public class WearerModel extends RequestModel {

    /** 学校的年级 */
    public void getClass(int ScholuDepartmentId, ResponseListener<List<SchoolClassInfo>> listener) {
        // The key string is sent exactly as written, so changing its spelling changes the request.
        send(createRetorfitService(AddDeviceService.class).getClass(body("ScholuDepartmentId", ScholuDepartmentId)), listener);
    }

    /** 学校某年级下的班级 */
    public void getStud(int FatherClassId, int FinallyDepartmentId, ResponseListener<List<SchoolClassInfo>> listener) {
        // Both pairs go into one body as alternating name and value arguments.
        send(createRetorfitService(AddDeviceService.class).getStud(
                body("FatherClassId", FatherClassId, "FinallyDepartmentId", FinallyDepartmentId)), listener);
    }
}
