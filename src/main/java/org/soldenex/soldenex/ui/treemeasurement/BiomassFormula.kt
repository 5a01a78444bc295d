/*
 * Evaluates the formula while reading it, by recursive descent. evaluate builds a parser for one
 * text and one diameter, and parse reads a whole expression and requires the text to end there.
 * Precedence comes from the call chain: expression handles + and -, term handles * and /, unary
 * handles signs, power handles ^ and **, and primary reads numbers, parentheses and names.
 * position is the only mutable state, shared by every reader, so an instance is used once. Each
 * failure is an IllegalArgumentException, which evaluate turns into null.
 */
package org.soldenex.soldenex.ui.treemeasurement

import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Evaluates a species' above-ground biomass formula (the agbBiomassFormula of the species list),
 * e.g. "0.1184 * D^2.53" or "exp(-1.996 + 2.32 * ln(DBH))": numbers, + - * / and ^ (or **),
 * parentheses, the functions exp, ln, log (natural), log10 and sqrt, and the diameter at breast
 * height in centimetres as D or DBH (any case). The result is the biomass in kilograms; null when
 * the formula cannot be read or uses another variable.
 */
internal class BiomassFormula private constructor(
    private val text: String,
    private val diameterCm: Double
) {
    /**
     * Index of the next unread character; readers move it forward, and number may move it back.
     */
    private var position = 0

    companion object {
        fun evaluate(formula: String, diameterCm: Double): Double? {
            if (formula.isBlank()) return null
            return try {
                // Division by zero or ln of zero gives an infinity or NaN instead of an exception,
                // so a non-finite result also becomes null; "1/(D-30)" with D at 30 gives null.
                BiomassFormula(formula, diameterCm).parse().takeIf { it.isFinite() }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    private fun parse(): Double {
        val value = expression()
        skipSpaces()
        // Rejects leftover text, such as the second ')' in "(D))"; text[position] is valid here
        // because position is below the length.
        require(position == text.length) { "unexpected '${text[position]}'" }
        return value
    }

    private fun expression(): Double {
        var value = term()
        while (true) {
            value = when {
                // The loop makes + and - left-associative: "10 - 3 - 2" becomes (10 - 3) - 2 = 5.
                take('+') -> value + term()
                take('-') -> value - term()
                else -> return value
            }
        }
    }

    private fun term(): Double {
        var value = unary()
        while (true) {
            value = when {
                take('*') -> value * unary()
                take('/') -> value / unary()
                else -> return value
            }
        }
    }

    // A sign applies to the whole power: -D^2 is -(D^2)
    private fun unary(): Double = when {
        take('-') -> -unary()
        take('+') -> unary()
        else -> power()
    }

    // Right-associative: 2^3^2 is 2^(3^2)
    private fun power(): Double {
        val base = primary()
        // The exponent is read through unary, so it may carry a sign: "D^-2" with D at 10 gives
        // 0.01.
        return if (takePower()) base.pow(unary()) else base
    }

    private fun primary(): Double {
        skipSpaces()
        require(position < text.length) { "unexpected end" }
        val c = text[position]
        return when {
            take('(') -> expression().also { require(take(')')) { "missing ')'" } }
            // A number may start with a dot; ".5" reads as 0.5.
            c.isDigit() || c == '.' -> number()
            c.isLetter() -> name()
            else -> throw IllegalArgumentException("unexpected '$c'")
        }
    }

    private fun number(): Double {
        val start = position
        while (position < text.length && (text[position].isDigit() || text[position] == '.')) position++
        if (position < text.length && (text[position] == 'e' || text[position] == 'E')) {
            val mark = position
            position++
            if (position < text.length && (text[position] == '+' || text[position] == '-')) position++
            if (position < text.length && text[position].isDigit()) {
                while (position < text.length && text[position].isDigit()) position++
            } else {
                // An 'e' with no digits after it is not an exponent, so position goes back to it;
                // in "2e" the number ends at 2 and parse then rejects the 'e'. "1.5e2" reads as
                // 150.
                position = mark
            }
        }
        return text.substring(start, position).toDoubleOrNull()
            ?: throw IllegalArgumentException("bad number")
    }

    private fun name(): Double {
        val start = position
        // Digits and underscores belong to a name, which is how "log10" is read as one name and
        // not as log followed by 10.
        while (position < text.length && (text[position].isLetterOrDigit() || text[position] == '_')) position++
        val name = text.substring(start, position).lowercase()
        // A name followed by '(' is a function call; without the parenthesis the same name is
        // treated as a variable, so "D(2)" fails as an unknown function.
        if (take('(')) {
            val argument = expression()
            require(take(')')) { "missing ')'" }
            return when (name) {
                "exp" -> exp(argument)
                "ln", "log" -> ln(argument)
                "log10" -> log10(argument)
                "sqrt" -> sqrt(argument)
                else -> throw IllegalArgumentException("unknown function $name")
            }
        }
        // The diameter is the only variable; any other name, such as H, makes evaluate return
        // null.
        return when (name) {
            "d", "dbh" -> diameterCm
            else -> throw IllegalArgumentException("unknown variable $name")
        }
    }

    private fun skipSpaces() {
        while (position < text.length && text[position].isWhitespace()) position++
    }

    /**
     * Whitespace is skipped before the character is checked, so callers need not skip it; on a
     * miss, position stays after the skipped spaces, which every reader skips anyway.
     */
    private fun take(c: Char): Boolean {
        skipSpaces()
        if (position < text.length && text[position] == c) {
            position++
            return true
        }
        return false
    }

    private fun takePower(): Boolean {
        skipSpaces()
        return when {
            // power runs below term, so in "D**2" this sees both stars before term's take('*') can
            // take the first one as a multiplication.
            text.startsWith("**", position) -> { position += 2; true }
            text.startsWith("^", position) -> { position++; true }
            else -> false
        }
    }
}
