/* Shim for Koin 2.0/2.1's org.koin.core.KoinComponent, which Koin 2.2.3 (the served version) moved to
   org.koin.core.component; written because a caller in this app still imports the old name. */
package org.koin.core

typealias KoinComponent = org.koin.core.component.KoinComponent
