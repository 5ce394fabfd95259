package com.talrinia.pm.core.bottomsheets
