/*
 * A titled mod; data-class equality compares titles, and Serializable lets intents carry it.
 */
package com.solrovex.maps.model

import java.io.Serializable

data class Mod(var title: String = "") : Serializable
