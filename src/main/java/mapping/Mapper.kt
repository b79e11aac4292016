/*
 * Declares an empty generic interface Mapper with type parameters P and Q.
 */
package mapping

interface Mapper<P, Q>
