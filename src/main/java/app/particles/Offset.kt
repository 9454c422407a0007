/*
 * Holds a mutable two-dimensional offset, both coordinates starting at zero.
 */
package app.particles

import java.util.Random

class Offset(random: Random) {
    var offsetX = 0f
    var offsetY = 0f
}
