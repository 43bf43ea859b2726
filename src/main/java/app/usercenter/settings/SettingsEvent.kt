package app.usercenter.settings

/** What the settings screen's about row posts (SettingsViewModel.aboutClick). */
class SettingsEvent
