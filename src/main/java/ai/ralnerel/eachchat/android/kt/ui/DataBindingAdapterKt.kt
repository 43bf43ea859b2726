package ai.ralnerel.eachchat.android.kt.ui
