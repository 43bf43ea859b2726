/*
 * Gson type token used to read a JSON array as an ArrayList of String.
 */
package a.a.a.a.d.roominvite

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
