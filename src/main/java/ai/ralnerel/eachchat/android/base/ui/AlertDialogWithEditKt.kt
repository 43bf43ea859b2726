package ai.ralnerel.eachchat.android.base.ui
