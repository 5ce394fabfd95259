/*
 * Loads the role list from a JSON asset, drops excluded role ids and groups the rest by their
 * first-language role type, exposing the groups through one LiveData. getGroupInfoUserRole reads
 * and parses the asset in a coroutine, passes the list to filterUserRoles and posts the result to
 * groupUserRolesInfo; registerModel is not read by this class.
 */
package com.talrinia.login.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.GroupUserRolesInfo
import com.talrinia.common.model.UserRoles
import com.talrinia.common.model.useraccounts.RegisterModel
import com.talrinia.common.util.Utils
import com.talrinia.login.utils.ConfigurationLM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class UserRoleViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Information entered by the user to create the account
     **/
    var registerModel: RegisterModel? = null

    /**
     * User roles grouped by user role type
     **/
    private val groupUserRolesInfo = MutableLiveData<List<GroupUserRolesInfo>>()

    /**
     * Builds one group per distinct userRoleTypeLang1 value, and a null or empty exclusion list
     * keeps every role. Example: roles A and B of type X and C of type Y, with C's id excluded,
     * give one group whose list is X, A, B.
     */
    private fun filterUserRoles(list: List<UserRoles>, userRolesExcluded: List<Int>?): List<GroupUserRolesInfo> {
        val userRolesFiltered = arrayListOf<UserRoles>()
        if (!userRolesExcluded.isNullOrEmpty()) {
            for (userRoles in list) {
                if (!userRolesExcluded.contains(userRoles.userRoleId)) {
                    userRolesFiltered.add(userRoles)
                }
            }
        } else {
            userRolesFiltered.addAll(list)
        }

        // Values are ArrayList<Any> because the type name String is later inserted into the same
        // list as the roles. HashMap iteration order is unspecified, so group order need not
        // follow the asset order.
        val hashMap = hashMapOf<String?, ArrayList<Any>>()

        userRolesFiltered.forEach {
            // Roles with a null userRoleTypeLang1 share the null key and are collected in one list.
            if (hashMap.containsKey(it.userRoleTypeLang1)) {
                hashMap[it.userRoleTypeLang1]!!.add(it)
            } else {
                hashMap[it.userRoleTypeLang1] = arrayListOf<Any>(it)
            }
        }

        val result = arrayListOf<GroupUserRolesInfo>()


        for (key in hashMap.keys) {
            val group = GroupUserRolesInfo()
            val heading = UserRoles()
            // Every list in the map holds at least one role, so index 0 exists; that role's four
            // type names become the heading.
            heading.userRoleTypeLang1 = (hashMap[key]?.get(0) as UserRoles).userRoleTypeLang1
            heading.userRoleTypeLang2 = (hashMap[key]?.get(0) as UserRoles).userRoleTypeLang2
            heading.userRoleTypeLang3 = (hashMap[key]?.get(0) as UserRoles).userRoleTypeLang3
            heading.userRoleTypeLang4 = (hashMap[key]?.get(0) as UserRoles).userRoleTypeLang4

            // This lookup returns the same list as hashMap[key], so the group receives the map's
            // own list.
            val extractedUserRole = hashMap[(hashMap[key]?.get(0) as UserRoles).userRoleTypeLang1]
            // The group's type name goes first, ahead of its roles
            extractedUserRole?.add(0, (hashMap[key]!![0] as UserRoles).userRoleTypeLang1)

            group.heading = heading
            group.setUserRoles(extractedUserRole)
            result.add(group)
        }
        return result
    }

    /**
     * Returns the same LiveData on every call; the grouping arrives later through postValue. If
     * reading or parsing fails, the stack trace is printed and the LiveData keeps its earlier
     * value, or none.
     */
    fun getGroupInfoUserRole(userRolesExcluded: List<Int>?): LiveData<List<GroupUserRolesInfo>> {
        viewModelScope.launch {
            try {
                val inputString = Utils.readFileFromAssets(getApplication(), ConfigurationLM.USER_ROLES_ASSETS_FILE_NAME)

                val type = object : TypeToken<List<UserRoles>>() {}.type
                val list: List<UserRoles> = Gson().fromJson(inputString, type)


                groupUserRolesInfo.postValue(filterUserRoles(list, userRolesExcluded))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return groupUserRolesInfo
    }


}
