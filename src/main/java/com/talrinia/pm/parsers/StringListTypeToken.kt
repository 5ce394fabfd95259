package com.talrinia.pm.parsers

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

//used to parse from json ArrayList
class StringListTypeToken : TypeToken<ArrayList<String>>()
