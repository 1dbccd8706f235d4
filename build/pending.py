#!/usr/bin/env python3
"""Keeps the compiled set building: runs `mvn compile`, moves each source file that has a compile error from
src/main/java to src/pending/java (same relative path, git mv), and repeats until the compile passes.
`--back` first moves every pending file back, to find which of them compile now. Paths given after the
options are kept in place whatever their errors (for files being mended).
Usage: python3 build/pending.py [--back] [--rounds N] [KEEP...]"""
import os, re, subprocess, sys

MAIN, PENDING = 'src/main/java', 'src/pending/java'
ERR = [re.compile(r'file://(/\S+?\.kt):\d+:\d+ '), re.compile(r'\[ERROR\] (/\S+?\.(?:java|kt)):\[\d+'),
       re.compile(r'^(/\S+?\.(?:java|kt)):\d+: error:', re.M), re.compile(r'e: file://(/\S+?\.kt)')]


def git_mv(src, dst):
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    if subprocess.run(['git', 'mv', '-k', src, dst]).returncode or os.path.exists(src):
        os.replace(src, dst)


def forget_compiled():
    """Deletes the project's classes from target/classes (the AARs' stay), so no stale class hides an error."""
    if not os.path.exists('target/aar-classes.txt'):
        return
    keep = set(open('target/aar-classes.txt').read().split())
    for d, _, files in os.walk('target/classes'):
        for f in files:
            p = os.path.join(d, f)
            if os.path.relpath(p, 'target/classes') not in keep:
                os.remove(p)


def main():
    args = sys.argv[1:]
    rounds = 40
    if '--rounds' in args:
        i = args.index('--rounds'); rounds = int(args[i + 1]); del args[i:i + 2]
    back = '--back' in args
    keep = {os.path.abspath(a) for a in args if a != '--back'}
    root = subprocess.run(['git', 'rev-parse', '--show-toplevel'], capture_output=True, text=True).stdout.strip()
    os.chdir(root)
    if back:
        for d, _, files in os.walk(PENDING):
            for f in files:
                p = os.path.join(d, f)
                if f != 'R.java':  # the build writes every R; the first commit's decompiled ones stay out
                    git_mv(p, MAIN + p[len(PENDING):])
    for n in range(rounds):
        forget_compiled()
        out = subprocess.run(['mvn', '-q', '-o', 'compile'], capture_output=True, text=True).stdout
        out = re.sub(r'\x1b\[[0-9;]*m', '', out)
        with open('target/pending-last.log', 'w') as f:
            f.write(out)
        bad = set()
        for rx in ERR:
            bad.update(m.group(1) for m in rx.finditer(out))
        bad = {b for b in bad if b.startswith(os.path.join(root, MAIN)) and b not in keep and os.path.exists(b)}
        print(f'round {n}: {len(bad)} files with errors', flush=True)
        if not bad:
            if 'BUILD FAILURE' in out or '[ERROR]' in out:
                print(out[-3000:]); return 1
            return 0
        for b in sorted(bad):
            git_mv(b, os.path.join(root, PENDING, os.path.relpath(b, os.path.join(root, MAIN))))
    return 1


if __name__ == '__main__':
    sys.exit(main())
