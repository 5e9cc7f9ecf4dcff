/*
 * A Kotlin object that holds only LikeGate. Because LikeGate is a fun interface, it can be passed
 * as a lambda.
 */
package app.comic.comment.detail

/**
 * What the rows of the comment details page share.
 */
object CommentDetailsItem {
    /**
     * Asked before a like is sent; the page answers false for a guest (and opens login).
     */
    fun interface LikeGate {
        fun canLike(): Boolean
    }
}
