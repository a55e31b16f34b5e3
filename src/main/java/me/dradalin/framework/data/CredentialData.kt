/*
 * Holds a single credential string as an immutable value.
 */
package me.dradalin.framework.data

data class CredentialData(val credential: String)
