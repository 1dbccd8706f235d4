#!/usr/bin/env bash
# Compiles the given Java files against the build's class path, both source trees (src/main/java and
# src/pending/java) and the stand-ins in stubs/, and prints only the errors in those files: a quick check for a file before it joins the build.
# Needs one `mvn -o compile` (or generate-sources) run first. Usage: build/check.sh FILE.java...
set -u
cd "$(git rev-parse --show-toplevel)"
[ -f target/cp.txt ] || mvn -q -o dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
out=$(mktemp -d)
javac -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 -d "$out" -implicit:none \
  -cp "target/classes:$(cat target/cp.txt)" \
  -sourcepath "src/main/java:src/pending/java:target/generated-sources/r$(printf ':%s' stubs/*)" "$@" 2>&1 |
  awk -v files="$*" 'BEGIN{n=split(files,f," "); for(i=1;i<=n;i++) want[f[i]]=1}
    /^[^ ].*\.(java|kt):[0-9]+: / {split($0,a,":"); show=(a[1] in want)} show'
rm -rf "$out"
