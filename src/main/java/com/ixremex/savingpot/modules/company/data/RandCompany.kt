/*
 * Plain holder of an integer id with non-null name and img strings.
 */
package com.ixremex.savingpot.modules.company.data

class RandCompany (
        val id : Int,
        val name : String,
        val img : String
        )
