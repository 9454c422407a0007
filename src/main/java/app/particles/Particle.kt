/*
 * Mutable state for one particle; a null lifetime or weight override means none is set.
 */
package app.particles

import java.util.Random

class Particle(val random: Random) {
    var elapsedTime: Double = 0.0
    var lifetime: Double? = null
    var weight: Float = 0f
    var weightOverride: Float? = null
    /**
     * Scale bounds default to the range -1 through 1.
     */
    var minScale: Float = -1f
    var maxScale: Float = 1f
    var drift: Float = 0.2f
}
