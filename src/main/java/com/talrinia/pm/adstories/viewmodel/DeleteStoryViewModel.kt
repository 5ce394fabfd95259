/*
 * Deletes a story ad through the repository on the view model's coroutine scope and returns the
 * outcome as LiveData; storiesRepositories must be assigned first, since it is lateinit.
 */
package com.talrinia.pm.adstories.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.story.StoryInfo
import com.talrinia.pm.adstories.repositories.StoriesRepositories
import kotlinx.coroutines.launch

open class DeleteStoryViewModel(application: Application) : BaseViewModel(application) {

    //Repositories
    lateinit var storiesRepositories: StoriesRepositories

    open fun logStoryAdDeleteConfirmClickEvent(isConfirm: Boolean) {}

    fun deleteStoryAD(storyInfo: StoryInfo) : MutableLiveData<Resource<String>> {
        val result = MutableLiveData<Resource<String>>()
        viewModelScope.launch {
            // A story with no id leaves the returned LiveData without any value, and unlike
            // posting, it carries no loading state before the result arrives.
            storyInfo.id?.let { storyID ->
                result.value = storiesRepositories.deleteStoryAdLegion(
                    storyID = storyID
                )
            }
        }

        return result
    }

}
