/*
 * Holds a heading object and a list of user-role objects. The list starts empty, and
 * getObjectsList returns that same list, so edits made by callers change this holder.
 */
package com.talrinia.common.model;

import java.util.ArrayList;
import java.util.List;

public class GroupUserRolesInfo {

    Object    heading;
    List<Object> userRoles;


    public GroupUserRolesInfo() {
        userRoles = new ArrayList<>();
    }



    public Object getHeading() {
        return heading;
    }

    public List<Object> getObjectsList(){
        return userRoles;
    }

    public void setHeading(Object heading) {
        this.heading = heading;
    }

    public void setUserRoles(List<Object> userRoles) {
        this.userRoles = userRoles;
    }

}
