/*
 * Contract to save user roles, read all roles or those matching the given type ids, and clear the
 * table.
 */
package com.talrinia.common.dao;

import com.talrinia.common.model.UserRoles;

import java.util.List;

public interface UserRolesDao {

    void saveOrEditUserRoles(List<UserRoles> userRoles);

    List<UserRoles> getUserRoles(List<Integer> typeId);

    List<UserRoles> getUserRoles();

    void nukeTable();
}
