package com.talrinia.pm.extended.services

import com.talrinia.pm.service.PropertyUploadServiceBase

/**
 * The upload service the posting screens start: adds or edits listings and uploads their images
 * in the background, as PropertyUploadServiceBase does.
 */
open class PropertyUploadService : PropertyUploadServiceBase()
