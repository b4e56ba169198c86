/*
 * Holds a program's descriptive data. ProgramBuilder takes the title and description up front and
 * takes the subtitle, genre, identifier and at most one segment through chained setters. build
 * passes the builder to the Program constructor, which copies those fields through the builder's
 * static getters. Deprecated constructors and setters fill or change fields directly instead.
 * Neither path sets startTime, and duration changes only through setDuration.
 */
package app.schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.annotation.NonNull;

/**
 * Represents a complete program object. An identifier identifies a program, and a list of segments is part of a program.
 */
public class Program {

    public Identifier identifier;
    public String title;
    public String description;
    public String subtitle;
    public String genre;
    /**
     * For a built Program this is the builder's own list instance, not a copy. Two programs built
     * from one builder therefore share one segment list.
     */
    public List<ConnectionListener> segments;
    public long duration;
    /**
     * This is boxed and stays null until assigned. Nothing here assigns it.
     */
    public Long startTime;



    public static class ProgramBuilder {
        public String title;
        public String description;
        public String subtitle;
        public String genre;
        public List<ConnectionListener> segments;
        public Identifier identifier;

        public ProgramBuilder(@NonNull String title, @NonNull String description){
            this.title = title;
            this.description = description;
        }
        public ProgramBuilder setSubtitle(@NonNull String subtitle){
            this.subtitle = subtitle;
            return this;
        }
        public ProgramBuilder setIdentifier(@NonNull Identifier identifier){
            this.identifier = identifier;
            return this;
        }
        public ProgramBuilder setSegment(@NonNull ConnectionListener segment){
            if (segment != null){
                ensureSegments();
                segments.set(0, segment);
            }
            return this;
        }

        /**
         * Sets the first segment to a new segment created from the given name.
         */
        public ProgramBuilder setSegment(@NonNull String name){
            if(name != null){
                ensureSegments();
                // Wraps the name in a new ConnectionListener and puts it in slot 0, the same slot
                // the other setSegment overload uses.
                segments.set(0, new ConnectionListener(name));
            }
            return this;
        }

        public ProgramBuilder setGenre(@NonNull String genre){
            this.genre = genre;
            return this;
        }
        /**
         * Builds a one-element list holding null so that set(0, ...) cannot go out of range. The
         * nCopies result is copied into an ArrayList because the list from nCopies cannot be
         * modified.
         */
        public final void ensureSegments(){
            if (segments == null ){
                segments = new ArrayList<>(Collections.<ConnectionListener>nCopies(1, null));
            }
        }

        public static String getTitle(ProgramBuilder builder){
            return builder.title;
        }
        public static String getDescription(ProgramBuilder builder){
            return builder.description;
        }
        public static String getSubtitle(ProgramBuilder builder){
            return builder.subtitle;
        }
        public static String getGenre(ProgramBuilder builder){
            return builder.genre;
        }
        public static Identifier getIdentifier(ProgramBuilder builder){
            return builder.identifier;
        }
        public static List<ConnectionListener> getSegments(ProgramBuilder builder){
            return builder.segments;
        }
        /**
         * If no segment was set, segments stays null on the built Program, not an empty list.
         */
        public Program build(){
            return new Program(this);
        }

    }
    public Program(ProgramBuilder builder){
        // These static getters are called through the instance. Each one just reads the
        // corresponding builder field.
        this.title = builder.getTitle(builder);
        this.description = builder.getDescription(builder);
        this.subtitle = builder.getSubtitle(builder);
        this.genre = builder.getGenre(builder);
        this.identifier = builder.getIdentifier(builder);
        this.segments = builder.getSegments(builder);
    }
    @Deprecated
    public Program(String title, String description, String subTitle, String genre){
        this.title = title;
        this.description = description;
        this.subtitle = subTitle;
        this.genre = genre;
    }
    @Deprecated
    public Program(String title, String description, String subTitle, String genre,  List<ConnectionListener> segments){
        this(title, description, subTitle, genre);
        this.segments = segments;
    }
    @Deprecated
    public void setTitle(String title){
        this.title = title;
    }
    @Deprecated
    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }
    @Deprecated
    public void setDescription(String description){
        this.description = description;
    }
    public String getTitle() { return this.title;}
    public String getSubtitle() { return this.subtitle;}
    public Identifier getIdentifier() {return this.identifier;}
    public String getDescription() { return this.description;}
    public List<ConnectionListener> getSegments() { return this.segments;}
    public long getDuration() { return this.duration;}
    public String getGenre() { return this.genre;}

    @Deprecated
    public void setSegmentList(List<ConnectionListener> segments) {
        this.segments = segments;
    }
    @Deprecated
    public void setSegments(ConnectionListener ... segments){
        if(segments == null) return;
        ArrayList<ConnectionListener> segs = new ArrayList<>();
        Collections.addAll(segs, segments);
        setSegmentList(segs);
    }

    @Deprecated
    public void setDuration (long duration){
        this.duration = duration;
    }
    @Deprecated
    public void setGenre(String genre){
        this.genre = genre;
    }
}
