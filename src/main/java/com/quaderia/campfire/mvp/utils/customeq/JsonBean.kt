/*
 * Mutable holder pairing a name with a JSON string, both empty by default.
 */
package com.quaderia.campfire.mvp.utils.customeq

class JsonBean(){
    var name: String = ""
    var json: String = ""
}
