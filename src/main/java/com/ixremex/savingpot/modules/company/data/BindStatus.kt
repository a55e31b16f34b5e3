/*
 * Holds the bindStatus string parsed from the inviterBind POST response.
 */
package com.ixremex.savingpot.modules.company.data

class BindStatus(
        var bindStatus: String?
)
