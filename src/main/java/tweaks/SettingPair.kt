package tweaks

/**
 * One tweak: the commands that turn it on and the ones that turn it off.
 */
class SettingPair(
    val enableCommands: List<String>,
    val disableCommands: List<String>,
)
