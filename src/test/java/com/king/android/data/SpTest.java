/*
 * Robolectric tests of Sp's comment and account storage. They expect the accounts 13800000001 and
 * 13800000002 to exist already when each test starts.
 */
package com.king.android.data;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpTest {

    private Comment comment(String id, String content) {
        Comment comment = new Comment();
        comment.setId(id);
        comment.setContent(content);
        return comment;
    }

    @Test
    public void commentsAreKeptPerCaseNewestFirst() {
        Sp.saveComment(comment("1", "first"));
        Sp.saveComment(comment("2", "other"));
        // A second comment under id "1" is added rather than replacing the first, and the newest
        // comes back first.
        Sp.saveComment(comment("1", "second"));
        List<Comment> comments = Sp.getComments("1");
        assertEquals(2, comments.size());
        assertEquals("second", comments.get(0).getContent());
        assertEquals("first", comments.get(1).getContent());
        // An id with no comments yields an empty list, not null.
        assertTrue(Sp.getComments("3").isEmpty());
    }

    @Test
    public void loginEndsWhenAccountIsDeleted() {
        Sp.login(Sp.getUser("13800000001"));
        assertTrue(Sp.isLogin());
        // Deleting the logged-in account also ends the session.
        Sp.delUser("13800000001");
        assertFalse(Sp.isLogin());
    }

    @Test
    public void getUsersListsEveryAccount() {
        Sp.delUser("13800000001");
        // With one of the two accounts deleted, only 13800000002 remains, so the test assumes
        // exactly these two accounts exist beforehand.
        assertEquals(1, Sp.getUsers().size());
        assertEquals("13800000002", Sp.getUsers().get(0).getUsername());
    }
}
