// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx); the ktx extensions hang off it.
package com.google.firebase.ktx

object Firebase
