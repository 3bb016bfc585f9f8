package core.enums

/** The leg an asana done on each side is on. */
enum class AsanaLegSide { LEFT, RIGHT }
