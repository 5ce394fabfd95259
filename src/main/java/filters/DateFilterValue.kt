/*
 * Compares a filter value against j_2 bounds by comparing their c() results. toRange builds a j_2
 * from value according to type, and isWithinRange, matchesRange, isAfter and isBefore each call it
 * anew. currentTime is fixed at construction, so repeated calls see the same base time.
 */
package filters

import criteria.DateFilterType
import uz.a_2
import uz.b_2
import uz.e_2
import uz.f_2
import uz.j_2
import uz.n_2
import uz.o_2

class DateFilterValue(
    private val value: String,
    private val type: DateFilterType,
    private val currentTime: e_2 = a_2.a.a()
) {

    /**
     * True when c() equals the lower bound's, or lies strictly between both bounds. A value whose
     * c() equals the upper bound's gives false.
     */
    fun isWithinRange(lowerRange: j_2, upperRange: j_2): Boolean {
        return matchesRange(lowerRange) || (isAfter(lowerRange) && isBefore(upperRange))
    }

    fun matchesRange(expected: j_2): Boolean = toRange().c() == expected.c()

    fun isAfter(lowerRange: j_2): Boolean = toRange().c() > lowerRange.c()

    fun isBefore(upperRange: j_2): Boolean = toRange().c() < upperRange.c()


    // PAST and FUTURE shift currentTime by the parsed count; ABSOLUTE parses the value itself.
    fun toRange(): j_2 {
        return when (type) {
            // value.toInt() throws NumberFormatException when value is not a whole number, here
            // and in FUTURE.
            DateFilterType.PAST -> {
                o_2.b(
                    f_2.b(
                        currentTime,
                        value.toInt(),
                        b_2.Companion.a(),
                        n_2.Companion.a()
                    ),
                    n_2.Companion.a()
                )
            }
            DateFilterType.FUTURE -> {
                o_2.b(
                    f_2.c(
                        currentTime,
                        value.toInt(),
                        b_2.Companion.a(),
                        n_2.Companion.a()
                    ),
                    n_2.Companion.a()
                )
            }
            DateFilterType.ABSOLUTE -> {
                o_2.b(
                    e_2.a_2.h(e_2.Companion, value, null, 2, null),
                    n_2.Companion.a()
                )
            }
        }
    }
}
