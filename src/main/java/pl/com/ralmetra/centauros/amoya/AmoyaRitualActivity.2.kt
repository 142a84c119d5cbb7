package pl.com.ralmetra.centauros.amoya

// Parses "HH:MM:SS" into seconds; blank, malformed or non-numeric input gives 0.
fun String?.toSeconds(): Int {
    if (this.isNullOrBlank()) return 0
    val parts = this.split(':')
    if (parts.size != 3) return 0
    return try {
        // Example: "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
        parts[0].toInt() * 3600 + parts[1].toInt() * 60 + parts[2].toInt()
    } catch (e: NumberFormatException) {
        0
    }
}
